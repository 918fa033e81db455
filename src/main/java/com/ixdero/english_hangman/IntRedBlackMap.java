/*
 * Keeps ValueRef data in a red-black tree of TreeNode objects ordered by the subclass's compare,
 * with lookup, first, insertion that refuses duplicate keys, and key iteration. put walks down to
 * an empty child slot, links a new red node there, and calls fixAfterInsert. fixAfterInsert
 * recolors nodes and rotates through rotateLeft and rotateRight to restore balance. The rotations
 * replace root whenever they move the top node.
 */
package com.ixdero.english_hangman;

/**
 * Red-black tree keyed by int. A TreeNode's color is the colour (-1 red, 1 black).
 */
abstract class IntRedBlackMap {
    TreeNode root = null;

    IntRedBlackMap() {
    }

    /**
     * Returns positive when key orders after other, zero when they are equal and negative when key
     * comes before. Every lookup and insert depends on this being consistent.
     */
    public abstract int compare(int key, int other);

    public final IntRedBlackMap self() {
        return this;
    }

    /**
     * Follows left links down to the node that sorts first; returns null for an empty tree.
     */
    public final TreeNode first() {
        TreeNode p = this.root;
        if (p == null) {
            return null;
        }
        while (p.left != null) {
            p = p.left;
        }
        return p;
    }

    /**
     * A null result means either a missing key or a node stored with null data.
     */
    public final ValueRef get(int key) {
        TreeNode node = findNode(key);
        if (node != null) {
            return node.data;
        }
        return null;
    }

    /**
     * Stops on a zero comparison; a null result means no node compares equal.
     */
    public final TreeNode findNode(int key) {
        TreeNode node = this.root;
        while (node != null) {
            int cmp = compare(key, node.key);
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
     * Returns false and keeps the stored data when the key is already present. cmp keeps the last
     * comparison, which decides which side of p the new red node goes on.
     */
    public final boolean put(int key, ValueRef data) {
        TreeNode curr = this.root;
        TreeNode p = null;
        int cmp = 0;
        while (curr != null) {
            cmp = compare(key, curr.key);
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
        TreeNode t = new TreeNode().init(key, data, -1, p);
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
     * Climbs while x's parent is red and has a parent of its own. g is the grandparent's left
     * child: when it equals p, the uncle is the right child; otherwise g itself is the uncle. A
     * red uncle is recolored and x jumps two levels up, while a black or null uncle ends with one
     * or two rotations. For example, inserting 3 under a right-leaning 1 and 2 finds g null, so 2
     * is blackened, 1 is reddened and a left rotation leaves 2 on top with 1 and 3 below.
     */
    public final int fixAfterInsert(TreeNode x) {
        TreeNode p;
        TreeNode y;
        TreeNode g;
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
     * Requires a non-null right child. That child moves up into x's place, takes x as its left
     * child and gives x its old left subtree.
     */
    public final int rotateLeft(TreeNode x) {
        TreeNode y = x.right;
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
     * Mirror of rotateLeft; requires a non-null left child.
     */
    public final int rotateRight(TreeNode x) {
        TreeNode y = x.left;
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

    /**
     * Each call returns a new iterator bound to this map.
     */
    public final IntMapIterator keys() {
        return new IntMapIterator().init(this);
    }
}
