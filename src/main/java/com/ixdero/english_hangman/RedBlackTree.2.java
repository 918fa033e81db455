package com.ixdero.english_hangman;

abstract class RedBlackTree {
    RedBlackNode root = null;

    public final RedBlackTree self() {
        return this;
    }

    public abstract int compare(int arg1, int arg2);

    public final boolean put(int key, TreeValue value) {
        int cmp = 0;
        RedBlackNode p = this.root;
        RedBlackNode parent = null;
        while (p != null) {
            parent = p;
            cmp = compare(key, p.key);
            if (cmp > 0) {
                p = p.left;
            } else if (cmp < 0) {
                p = p.right;
            } else {
                return false;
            }
        }
        // New nodes start red (-1); black is 1
        RedBlackNode e = new RedBlackNode().set(key, value, -1, parent);
        if (parent == null) {
            this.root = e;
        } else if (cmp > 0) {
            parent.left = e;
        } else {
            parent.right = e;
        }
        if (parent != null) {
            fixAfterInsert(e);
        }
        return true;
    }

    public final int fixAfterInsert(RedBlackNode x) {
        while (true) {
            RedBlackNode localParent = x.parent;
            if (localParent == null || localParent.color != -1) {
                RedBlackNode oldRoot = this.root;
                oldRoot.color = 1;
                return 0;
            }
            RedBlackNode localParentParent = localParent.parent;
            if (localParentParent == null) {
                RedBlackNode oldRoot2 = this.root;
                oldRoot2.color = 1;
                return 0;
            } else if (localParent != localParentParent.right) {
                RedBlackNode brother2 = localParentParent.right;
                if (brother2 == null || brother2.color != -1) {
                    if (x == localParent.right) {
                        rotateLeft(localParent);
                        x = localParent;
                    }
                    RedBlackNode localParent3 = x.parent;
                    localParent3.color = 1;
                    RedBlackNode localParentParent3 = localParent3.parent;
                    localParentParent3.color = -1;
                    rotateRight(localParentParent3);
                } else {
                    localParent.color = 1;
                    brother2.color = 1;
                    x = localParentParent;
                    x.color = -1;
                }
            } else {
                RedBlackNode brother3 = localParentParent.left;
                if (brother3 == null || brother3.color != -1) {
                    if (x == localParent.left) {
                        rotateRight(localParent);
                        x = localParent;
                    }
                    RedBlackNode localParent5 = x.parent;
                    localParent5.color = 1;
                    RedBlackNode localParentParent5 = localParent5.parent;
                    localParentParent5.color = -1;
                    rotateLeft(localParentParent5);
                } else {
                    localParent.color = 1;
                    brother3.color = 1;
                    x = localParentParent;
                    x.color = -1;
                }
            }
        }
    }

    public final int rotateRight(RedBlackNode p) {
        RedBlackNode l = p.left;
        RedBlackNode lr = l.right;
        p.left = lr;
        if (lr != null) {
            lr.parent = p;
        }
        l.parent = p.parent;
        RedBlackNode localParent = p.parent;
        if (localParent != null) {
            if (p == localParent.right) {
                localParent.right = l;
            } else {
                localParent.left = l;
            }
        } else {
            this.root = l;
        }
        l.right = p;
        p.parent = l;
        return 0;
    }

    public final int rotateLeft(RedBlackNode p) {
        RedBlackNode r = p.right;
        RedBlackNode rl = r.left;
        p.right = rl;
        if (rl != null) {
            rl.parent = p;
        }
        r.parent = p.parent;
        RedBlackNode localParent = p.parent;
        if (localParent != null) {
            if (p == localParent.left) {
                localParent.left = r;
            } else {
                localParent.right = r;
            }
        } else {
            this.root = r;
        }
        r.left = p;
        p.parent = r;
        return 0;
    }
}
