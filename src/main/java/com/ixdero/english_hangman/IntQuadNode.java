/*
 * A node of a binary tree with int keys and IntQuad values. assign sets every field, including the
 * parent link, and next finds the in-order successor using only child and parent links.
 */
package com.ixdero.english_hangman;

/**
 * Binary tree node with a parent link, so it can be walked in order without a stack.
 */
class IntQuadNode {

    IntQuadNode left = null, right = null, parent = null;
    int key = 0;
    IntQuad value = null;
    int priority = 0;

    public final IntQuadNode assign(int key, IntQuad value, int priority, IntQuadNode parentPointer) {
        this.key = key;
        this.value = value;
        this.priority = priority;
        parent = parentPointer;
        return this;
    }

    /**
     * In-order successor. If there is a right subtree, take its leftmost node. Otherwise climb
     * until arriving from a left child. Returns null after the last node.
     */
    public final IntQuadNode next() {
        IntQuadNode rightNode = right;
        if (rightNode != null) {
            while (true) {
                IntQuadNode leftNode = rightNode.left;
                if (leftNode != null) {
                    rightNode = leftNode;
                } else {
                    return rightNode;
                }
            }
        } else {
            IntQuadNode ancestor = parent;
            IntQuadNode currentNode = this;
            // The climb stops at the first ancestor reached from its left side, and that ancestor
            // is the successor. From the largest node every step comes from a right child, so the
            // climb ends at null.
            while (ancestor != null && currentNode == ancestor.right) {
                currentNode = ancestor;
                ancestor = ancestor.parent;
            }
            return ancestor;
        }
    }

}
