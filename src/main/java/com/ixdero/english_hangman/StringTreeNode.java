/*
 * Node of a String-keyed binary tree holding a Texture, a color and parent and child links; init
 * fills everything except the child links.
 */
package com.ixdero.english_hangman;

class StringTreeNode {
    String key = "";
    StringTreeNode left = null;
    StringTreeNode right = null;
    Texture value = null;
    int color = 0;
    StringTreeNode parent = null;

    StringTreeNode() {
    }

    public final Texture getValue() {
        return this.value;
    }

    public final StringTreeNode init(String key, Texture value, int color, StringTreeNode parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }

    /**
     * Returns the node that comes just before this one in left-to-right order. That is the
     * rightmost node of the left subtree or, failing that, the nearest ancestor reached from its
     * right side, and null when this node comes first.
     */
    public final StringTreeNode successor() {
        StringTreeNode node = this.left;
        if (node != null) {
            while (node.right != null) {
                node = node.right;
            }
            return node;
        }
        StringTreeNode child = this;
        StringTreeNode ancestor = this.parent;
        while (ancestor != null && child == ancestor.left) {
            child = ancestor;
            ancestor = ancestor.parent;
        }
        return ancestor;
    }
}
