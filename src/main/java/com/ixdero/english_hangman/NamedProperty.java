package com.ixdero.english_hangman;

class NamedProperty extends NamedException {
    /**
     * Passes message and cause to initialize and returns this for chaining.
     */
    public final NamedProperty set(String message, BaseException cause) {
        super.initialize(message, cause);
        return this;
    }
}
