package com.ixdero.english_hangman;

class NewMethodRef extends BaseNode {
    NewMethodRef() {
    }

    /**
     * Registers a constructor named "new" with one parameter of TypeRegistry.stringType.
     */
    public final NewMethodRef buildConstructor() {
        super.setup("new", 0, TypeRegistry.typeTable[4], new Argument[]{TypeRegistry.stringType});
        return this;
    }
}
