/*
 * A binary tree node keyed by int that holds a StateHolder and has child, parent and color links.
 */
package com.ixdero.english_hangman;

/**
 * assign sets key, value, color and parent but leaves left and right untouched.
 */
class StateHolderNode {
    int key;
    StateHolderNode left;
    StateHolderNode right;
    StateHolder value;
    int color;
    StateHolderNode parent;

    /**
     * Starts with no children, no value and no parent, so a new node is a leaf until assign gives
     * it content.
     */
    public StateHolderNode() {
        key = 0;
        left = null;
        right = null;
        value = null;
        color = 0;
        parent = null;
    }

    public final StateHolderNode assign(int keyIn, StateHolder valueIn, int colorIn, StateHolderNode parentIn) {
        key = keyIn;
        value = valueIn;
        color = colorIn;
        parent = parentIn;
        return this;
    }
}
