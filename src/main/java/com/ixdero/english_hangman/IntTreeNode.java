/*
 * Node of an int-keyed binary tree holding a ValueHolder, a color and parent and child links. init
 * sets key, value, color and parent, leaves the child links alone, and returns the node.
 */
package com.ixdero.english_hangman;

class IntTreeNode {
    int key = 0;
    IntTreeNode left = null;
    IntTreeNode right = null;
    ValueHolder value = null;
    int color = 0;
    IntTreeNode parent = null;

    IntTreeNode() {
    }

    public final IntTreeNode init(int key, ValueHolder value, int color, IntTreeNode parent) {
        this.key = key;
        this.value = value;
        this.color = color;
        this.parent = parent;
        return this;
    }
}
