package com.ixdero.english_hangman;

class Subtractor extends IntOperator {

    @Override
    public final int subtract(int left, int right) {
        return left - right;
    }

    /**
     * Runs the inherited init and returns this for chaining.
     */
    public final Subtractor reset() {
        init();
        return this;
    }
}
