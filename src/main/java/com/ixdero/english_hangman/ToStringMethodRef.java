package com.ixdero.english_hangman;

class ToStringMethodRef extends BaseRequest {
    ToStringMethodRef() {
    }

    /**
     * Declares ToString with TypeRegistry.booleanType and an empty parameter list.
     */
    public final ToStringMethodRef buildToString() {
        super.setup("ToString", 0, TypeRegistry.booleanType, new Argument[0]);
        return this;
    }
}
