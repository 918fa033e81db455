package com.ixdero.english_hangman;

class Subtractor extends IntTextureTree {

    @Override
    public final int compare(int left, int right) {
        return left - right;
    }

    /**
     * Runs the inherited self() and returns this for chaining.
     */
    public final Subtractor reset() {
        self();
        return this;
    }
}
