package com.ixdero.english_hangman;

class PrintRegistration extends BaseNode {

    public final PrintRegistration create() {
        // Registers the name with exactly one String-typed argument and returns this for
        // chaining.
        super.setup(
                "cerberus.lang.Print",
                1,
                TypeRegistry.intType,
                new Argument[]{TypeRegistry.stringType}
        );
        return this;
    }
}
