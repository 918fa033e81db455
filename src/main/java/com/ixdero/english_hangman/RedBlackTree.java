/*
 * Maps int keys to StateHolder values in a red-black tree of StateHolderNode, with order set by
 * the subclass's compare. put walks down from root, links a new node under the last node visited
 * and, when it has a parent, calls fixAfterInsert, which recolors and rotates via rotateLeft and
 * rotateRight; findNode and get walk the same path. The rotations replace root when they lift a
 * node to the top.
 */
package com.ixdero.english_hangman;

abstract class RedBlackTree {

    StateHolderNode root;

    /**
     * A positive result sends the search to the left child, a negative one right, and zero is a
     * match.
     */
    public abstract int compare(int expected, int actual);

    public final RedBlackTree self() {
        return this;
    }

    public final boolean put(int key, StateHolder value) {
        StateHolderNode node = root;
        StateHolderNode parent = null;
        int cmp = 0;
        while (node != null) {
            cmp = compare(key, node.key);
            if (cmp > 0) {
                parent = node;
                node = node.left;
            } else if (cmp < 0) {
                parent = node;
                node = node.right;
            } else {
                // Duplicate key: nothing changes and the old value stays.
                return false;
            }
        }

        // cmp still holds the last comparison and picks parent's side below.
        StateHolderNode newNode = new StateHolderNode().assign(key, value, -1, parent);
        if (parent == null) {
            root = newNode;
        } else {
            if (cmp > 0) {
                parent.left = newNode;
            } else {
                parent.right = newNode;
            }
            fixAfterInsert(newNode);
        }
        return true;
    }

    public final StateHolderNode findNode(int key) {
        StateHolderNode node = root;
        while (node != null) {
            int cmp = compare(key, node.key);
            if (cmp > 0) {
                node = node.left;
            } else if (cmp < 0) {
                node = node.right;
            } else {
                return node;
            }
        }
        return null;
    }

    /**
     * Null means a missing key or a null value.
     */
    public final StateHolder get(int key) {
        StateHolderNode node = findNode(key);
        if (node != null) return node.value;
        return null;
    }

    // Restores the red-black balance after an insertion (-1 marks red, 1 marks black)
    public final int fixAfterInsert(StateHolderNode x) {
        // While x's parent is red: a red uncle means recolor and move x up two levels; otherwise
        // one or two rotations leave the parent black and end the loop.
        while (true) {
            StateHolderNode parent = x.parent;
            if (parent == null || parent.color != -1) break;
            StateHolderNode grandparent = parent.parent;
            if (grandparent == null) break;

            if (parent == grandparent.right) {
                StateHolderNode uncle = grandparent.left;
                if (uncle != null && uncle.color == -1) {
                    parent.color = 1;
                    uncle.color = 1;
                    x = grandparent;
                    grandparent.color = -1;
                } else {
                    if (x == parent.left) {
                        x = parent;
                        // Turns the inner case into the outer one, with x now the lower node.
                        rotateLeft(x);
                    }
                    parent = x.parent;
                    parent.color = 1;
                    grandparent = parent.parent;
                    grandparent.color = -1;
                    rotateRight(grandparent);
                }
            } else {
                StateHolderNode uncle = grandparent.right;
                if (uncle != null && uncle.color == -1) {
                    parent.color = 1;
                    uncle.color = 1;
                    grandparent.color = -1;
                    x = grandparent;
                } else {
                    if (x == parent.right) {
                        x = parent;
                        rotateRight(x);
                    }
                    parent = x.parent;
                    parent.color = 1;
                    grandparent = parent.parent;
                    grandparent.color = -1;
                    rotateLeft(grandparent);
                }
            }
        }
        // Leaves the root black even when recoloring pushed red to the top.
        root.color = 1;
        return 0;
    }

    /**
     * Lifts x's left child y into x's place, hands y's right subtree to x and makes x y's right
     * child; x needs a left child.
     */
    public final int rotateLeft(StateHolderNode x) {
        StateHolderNode y = x.left;
        StateHolderNode yRight = y.right;
        x.left = yRight;

        if (yRight != null) yRight.parent = x;

        y.parent = x.parent;
        if (x.parent == null) {
            root = y;
        } else if (x == x.parent.right) {
            x.parent.right = y;
        } else {
            x.parent.left = y;
        }

        y.right = x;
        x.parent = y;
        return 0;
    }

    /**
     * Mirror image: lifts x's right child and makes x its left child.
     */
    public final int rotateRight(StateHolderNode x) {
        StateHolderNode y = x.right;
        StateHolderNode yLeft = y.left;
        x.right = yLeft;
        if (yLeft != null) {
            yLeft.parent = x;
        }
        y.parent = x.parent;
        if (x.parent == null) {
            root = y;
        } else if (x == x.parent.left) {
            x.parent.left = y;
        } else {
            x.parent.right = y;
        }
        y.left = x;
        x.parent = y;
        return 0;
    }

}
