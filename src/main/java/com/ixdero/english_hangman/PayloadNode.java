/*
 * Node of a binary search tree with parent links, holding an int key, a Payload and a priority.
 * The parent pointer lets successor walk the tree in key order without a stack. init sets parent
 * but never the children, so callers link left and right themselves.
 */
package com.ixdero.english_hangman;

class PayloadNode {
    PayloadNode left = null;
    PayloadNode right = null;
    PayloadNode parent = null;
    int key = 0;
    Payload payload = null;
    int priority = 0;

    /**
     * Sets every field except left and right, which keep their values. Returns this so it can be
     * chained after new.
     */
    public final PayloadNode init(int key, Payload payload, int priority, PayloadNode parent)
    {
        this.key = key;
        this.payload = payload;
        this.priority = priority;
        this.parent = parent;
        return this;
    }

    // In-order successor: leftmost node of the right subtree, otherwise the first
    // ancestor that is not reached from its right child.
    public final PayloadNode successor()
    {
        if (this.right != null) {
            PayloadNode curr = this.right;
            while (curr.left != null) {
                curr = curr.left;
            }
            return curr;
        }

        // Example with 2 at the root, 1 on its left and 3 on its right: from 1 the loop breaks at
        // once because 1 is a left child, so 2 is returned. From 3 the walk climbs to 2, whose
        // parent is null, so null is returned.
        PayloadNode curr = this;
        PayloadNode parent = this.parent;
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
