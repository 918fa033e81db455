/*
 * Maps String names to Argument values in a red-black tree of MethodEntry nodes, with lookup by
 * name and insertion that keeps the first value stored for a name. Insertion, recoloring and
 * rotation take the same steps as the int-keyed tree, and the rotations replace root when the top
 * node moves.
 */
package com.ixdero.english_hangman;

/**
 * Red-black tree ordered by the subclass's compare. A MethodEntry's color is the colour: -1 red,
 * 1 black.
 */
abstract class StringRedBlackMap {
    MethodEntry root = null;

    StringRedBlackMap() {
    }

    /**
     * Positive means key orders after other, zero means equal and negative means before; the shape
     * of the tree depends only on this sign.
     */
    public abstract int compare(String key, String other);

    public final StringRedBlackMap self() {
        return this;
    }

    /**
     * Returns the entry's type field. The result is null when no name compares equal or when the
     * stored type is null.
     */
    public final Argument get(String key) {
        MethodEntry node = findNode(key);
        if (node != null) {
            return node.type;
        }
        return null;
    }

    public final MethodEntry findNode(String key) {
        MethodEntry node = this.root;
        while (node != null) {
            int cmp = compare(key, node.name);
            if (cmp > 0) {
                node = node.right;
            } else if (cmp >= 0) {
                break;
            } else {
                node = node.left;
            }
        }
        return node;
    }

    /**
     * A second put for an equal name returns false and leaves the first Argument in place. The
     * first entry becomes root directly without calling fixAfterInsert, and later entries start
     * red.
     */
    public final boolean put(String key, Argument type) {
        MethodEntry curr = this.root;
        MethodEntry p = null;
        int cmp = 0;
        while (curr != null) {
            cmp = compare(key, curr.name);
            if (cmp > 0) {
                p = curr;
                curr = curr.right;
            } else if (cmp >= 0) {
                return false;
            } else {
                p = curr;
                curr = curr.left;
            }
        }
        MethodEntry t = new MethodEntry().init(key, type, -1, p);
        if (p != null) {
            if (cmp > 0) {
                p.right = t;
            } else {
                p.left = t;
            }
            fixAfterInsert(t);
        } else {
            this.root = t;
        }
        return true;
    }

    /**
     * The loop runs only while the parent is red and is not the root. For example, with B as A's
     * red left child, inserting C as B's right child finds no uncle. It rotates left at B, then
     * right at A, so C ends black on top with B and A red beneath it.
     */
    public final int fixAfterInsert(MethodEntry x) {
        MethodEntry p;
        MethodEntry y;
        MethodEntry g;
        while (true) {
            p = x.parent;
            if (p == null || p.color != -1) {
                break;
            } else if (p.parent == null) {
                break;
            } else {
                g = p.parent.left;
                if (p == g) {
                    y = p.parent.right;
                    if (y == null || y.color != -1) {
                        if (x == p.right) {
                            x = p;
                            rotateLeft(x);
                        }
                        p = x.parent;
                        p.color = 1;
                        p.parent.color = -1;
                        rotateRight(p.parent);
                    } else {
                        p.color = 1;
                        y.color = 1;
                        x = y.parent;
                        x.color = -1;
                    }
                } else if (g == null || g.color != -1) {
                    if (x == p.left) {
                        x = p;
                        rotateRight(x);
                    }
                    p = x.parent;
                    p.color = 1;
                    p.parent.color = -1;
                    rotateLeft(p.parent);
                } else {
                    p.color = 1;
                    g.color = 1;
                    x = g.parent;
                    x.color = -1;
                }
            }
        }
        this.root.color = 1;
        return 0;
    }

    /**
     * Needs a non-null x.right; afterward that child holds x's old position, including root.
     */
    public final int rotateLeft(MethodEntry x) {
        MethodEntry y = x.right;
        x.right = y.left;
        if (y.left != null) {
            y.left.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.left) {
                x.parent.left = y;
            } else {
                x.parent.right = y;
            }
        } else {
            this.root = y;
        }
        y.left = x;
        x.parent = y;
        return 0;
    }

    /**
     * Needs a non-null x.left; the left child rises and x becomes its right child.
     */
    public final int rotateRight(MethodEntry x) {
        MethodEntry y = x.left;
        x.left = y.right;
        if (y.right != null) {
            y.right.parent = x;
        }
        y.parent = x.parent;
        if (x.parent != null) {
            if (x == x.parent.right) {
                x.parent.right = y;
            } else {
                x.parent.left = y;
            }
        } else {
            this.root = y;
        }
        y.right = x;
        x.parent = y;
        return 0;
    }
}
