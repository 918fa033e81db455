package com.ixdero.english_hangman;

class ToStringMethod extends BaseRequest {
    /**
     * Registers a zero-parameter method named ToString, declared with TypeRegistry.stringType.
     */
    public final ToStringMethod build() {
        super.setup("ToString", 0, TypeRegistry.stringType, new Argument[0]);
        return this;
    }
}
