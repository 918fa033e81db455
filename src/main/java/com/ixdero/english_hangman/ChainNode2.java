package com.ixdero.english_hangman;

/**
 * assign sets key, value, priority and parent but leaves left and right untouched.
 */
class ChainNode2 {
    int key;
    ChainNode2 left;
    ChainNode2 right;
    StateHolder value;
    int priority;
    ChainNode2 parent;

    public ChainNode2() {
        key = 0;
        left = null;
        right = null;
        value = null;
        priority = 0;
        parent = null;
    }

    public final ChainNode2 assign(int keyIn, StateHolder valueIn, int priorityIn, ChainNode2 parentIn) {
        key = keyIn;
        value = valueIn;
        priority = priorityIn;
        parent = parentIn;
        return this;
    }
}
