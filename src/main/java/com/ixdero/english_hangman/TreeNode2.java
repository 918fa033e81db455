package com.ixdero.english_hangman;

/**
 * Binary tree node with a parent link, so it can be walked in order without a stack.
 */
class TreeNode2 {

    TreeNode2 left = null, right = null, parent = null;
    int key = 0;
    IntQuad value = null;
    int priority = 0;

    public final TreeNode2 assign(int key, IntQuad value, int priority, TreeNode2 parentPointer) {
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
    public final TreeNode2 next() {
        TreeNode2 rightNode = right;
        if (rightNode != null) {
            while (true) {
                TreeNode2 leftNode = rightNode.left;
                if (leftNode != null) {
                    rightNode = leftNode;
                } else {
                    return rightNode;
                }
            }
        } else {
            TreeNode2 ancestor = parent;
            TreeNode2 currentNode = this;
            while (ancestor != null && currentNode == ancestor.right) {
                currentNode = ancestor;
                ancestor = ancestor.parent;
            }
            return ancestor;
        }
    }

}
