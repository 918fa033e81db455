package com.ixdero.english_hangman;

class Subtractor extends RedBlackTree4 {

    @Override
    public final int compare(int left, int right) {
        return left - right;
    }

    /**
     * Runs the inherited init and returns this for chaining.
     */
    public final Subtractor reset() {
        self();
        return this;
    }
}
