package com.ixdero.english_hangman;

class NamedProperty extends Property {
    /**
     * Passes name and value to initialize and returns this for chaining.
     */
    public final NamedProperty set(String name, PropertyValue v) {
        super.initialize(name, v);
        return this;
    }
}
