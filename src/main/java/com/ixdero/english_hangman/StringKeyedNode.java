/*
 * A node of StringKeyedTree that holds a String key, a value, a color code and links to its parent
 * and both children.
 */
package com.ixdero.english_hangman;

class StringKeyedNode {

    StringKeyedNode left;
    StringKeyedNode right;
    int color;
    StringKeyedNode parent;
    String key;
    Object value;

    /**
     * Fills every field except the children and returns this, so a node fresh from the constructor
     * stays a leaf.
     */
    public final StringKeyedNode set(String key, Object value, int color, StringKeyedNode parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }
    
    /**
     * Returns the rightmost node of the left subtree if there is one. Otherwise it climbs to the
     * first ancestor reached from its right side, or returns null if there is none.
     */
    public final StringKeyedNode successor() {
        // StringKeyedTree puts greater keys on the left, so this yields the node with the next
        // greater key. Example: in a tree of root m whose only child is t on the left, the
        // successor of m is t. The successor of t climbs past m, because t is m's left child, and
        // reaches null.
        if (left != null) {
            StringKeyedNode rightmost = left;
            while (rightmost.right != null) {
                rightmost = rightmost.right;
            }
            return rightmost;
        } else {
            StringKeyedNode node = parent;
            StringKeyedNode child = this;
            
            while ((node != null) && (child == node.left)) {
                child = node;
                node = node.parent;
            }
            return node;
        }
    }

    
    StringKeyedNode() {
        left = null;
        right = null;
        value = null;
        color = 0;
        parent = null;
        key = "";
    }
}
