package com.ixdero.english_hangman;

class ToStringMethod extends BaseRequest {
    /**
     * Registers a zero-parameter method named ToString, declared with TypeRegistry.booleanType.
     */
    public final ToStringMethod build() {
        super.setup("ToString", 0, TypeRegistry.booleanType, new Argument[0]);
        return this;
    }
}
