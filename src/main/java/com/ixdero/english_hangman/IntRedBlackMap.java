package com.ixdero.english_hangman;

/**
 * Red-black tree keyed by int. In TreeNode, priority is the key, sibling is the left child, parent
 * is the right child, link is the real parent, and order is the colour (-1 red, 1 black).
 */
abstract class IntRedBlackMap {
    TreeNode root = null;

    IntRedBlackMap() {
    }

    public abstract int compare(int key, int other);

    public final IntRedBlackMap self() {
        return this;
    }

    /**
     * Follows left children to the smallest key under compare. Returns null for an empty tree.
     */
    public final TreeNode first() {
        TreeNode p = this.root;
        if (p == null) {
            return null;
        }
        while (p.sibling != null) {
            p = p.sibling;
        }
        return p;
    }

    public final ValueRef get(int key) {
        TreeNode node = findNode(key);
        if (node != null) {
            return node.data;
        }
        return null;
    }

    /**
     * Returns null when no key compares equal.
     */
    public final TreeNode findNode(int key) {
        TreeNode node = this.root;
        while (node != null) {
            int cmp = compare(key, node.priority);
            if (cmp > 0) {
                node = node.parent;
            } else if (cmp >= 0) {
                break;
            } else {
                node = node.sibling;
            }
        }
        return node;
    }

    /**
     * A duplicate key returns false and keeps the stored data. New nodes start red.
     */
    public final boolean put(int key, ValueRef data) {
        TreeNode curr = this.root;
        TreeNode p = null;
        int cmp = 0;
        while (curr != null) {
            cmp = compare(key, curr.priority);
            if (cmp > 0) {
                p = curr;
                curr = curr.parent;
            } else if (cmp >= 0) {
                return false;
            } else {
                p = curr;
                curr = curr.sibling;
            }
        }
        // cmp still holds the last comparison, which picks which child slot of p gets the node.
        TreeNode t = new TreeNode().init(key, data, -1, p);
        if (p != null) {
            if (cmp > 0) {
                p.parent = t;
            } else {
                p.sibling = t;
            }
            fixAfterInsert(t);
        } else {
            this.root = t;
        }
        return true;
    }

    /**
     * Same fix-up as StringRedBlackMap. It recolours while the uncle is red and rotates otherwise,
     * then paints the root black.
     */
    public final int fixAfterInsert(TreeNode x) {
        TreeNode p;
        TreeNode y;
        TreeNode g;
        while (true) {
            p = x.link;
            if (p == null || p.order != -1) {
                break;
            } else if (p.link == null) {
                break;
            } else {
                // Checks whether the parent is the grandparent's left child. In the else branches
                // g is the uncle.
                g = p.link.sibling;
                if (p == g) {
                    y = p.link.parent;
                    if (y == null || y.order != -1) {
                        if (x == p.parent) {
                            x = p;
                            rotateLeft(x);
                        }
                        p = x.link;
                        p.order = 1;
                        p.link.order = -1;
                        rotateRight(p.link);
                    } else {
                        p.order = 1;
                        y.order = 1;
                        x = y.link;
                        x.order = -1;
                    }
                } else if (g == null || g.order != -1) {
                    if (x == p.sibling) {
                        x = p;
                        rotateRight(x);
                    }
                    p = x.link;
                    p.order = 1;
                    p.link.order = -1;
                    rotateLeft(p.link);
                } else {
                    p.order = 1;
                    g.order = 1;
                    x = g.link;
                    x.order = -1;
                }
            }
        }
        this.root.order = 1;
        return 0;
    }

    /**
     * x must have a right child, which is stored in parent.
     */
    public final int rotateLeft(TreeNode x) {
        TreeNode y = x.parent;
        x.parent = y.sibling;
        if (y.sibling != null) {
            y.sibling.link = x;
        }
        y.link = x.link;
        if (x.link != null) {
            if (x == x.link.sibling) {
                x.link.sibling = y;
            } else {
                x.link.parent = y;
            }
        } else {
            this.root = y;
        }
        y.sibling = x;
        x.link = y;
        return 0;
    }

    /**
     * x must have a left child, which is stored in sibling.
     */
    public final int rotateRight(TreeNode x) {
        TreeNode y = x.sibling;
        x.sibling = y.parent;
        if (y.parent != null) {
            y.parent.link = x;
        }
        y.link = x.link;
        if (x.link != null) {
            if (x == x.link.parent) {
                x.link.parent = y;
            } else {
                x.link.sibling = y;
            }
        } else {
            this.root = y;
        }
        y.parent = x;
        x.link = y;
        return 0;
    }

    public final IntMapIterator keys() {
        return new IntMapIterator().init(this);
    }
}
