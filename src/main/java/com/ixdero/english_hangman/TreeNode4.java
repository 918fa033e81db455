package com.ixdero.english_hangman;

class TreeNode4 {
    TreeNode4 left = null;
    TreeNode4 right = null;
    TreeNode4 parent = null;
    int key = 0;
    Payload payload = null;
    int priority = 0;

    /**
     * Sets every field except left and right, which keep their values. Returns this so it can be
     * chained after new.
     */
    public final TreeNode4 init(int key, Payload payload, int priority, TreeNode4 parent)
    {
        this.key = key;
        this.payload = payload;
        this.priority = priority;
        this.parent = parent;
        return this;
    }

    // In-order successor: leftmost node of the right subtree, otherwise the first
    // ancestor that is not reached from its right child.
    public final TreeNode4 successor()
    {
        if (this.right != null) {
            TreeNode4 curr = this.right;
            while (curr.left != null) {
                curr = curr.left;
            }
            return curr;
        }

        TreeNode4 curr = this;
        TreeNode4 parent = this.parent;
        while (parent != null) {
            if (curr == parent.right) {
                curr = parent;
                parent = parent.parent;
            } else {
                break;
            }
        }
        // Null when this is the last node in order, that is when every step up came from a right
        // child.
        return parent;
    }
}
