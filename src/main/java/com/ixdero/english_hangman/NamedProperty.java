package com.ixdero.english_hangman;

class NamedProperty extends NamedException {
    /**
     * Passes name and value to initialize and returns this for chaining.
     */
    public final NamedProperty set(String name, BaseException v) {
        super.initialize(name, v);
        return this;
    }
}
