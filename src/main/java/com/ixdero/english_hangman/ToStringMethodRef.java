package com.ixdero.english_hangman;

class ToStringMethodRef extends BaseRequest {
    ToStringMethodRef() {
    }

    /**
     * Declares ToString with TypeRegistry.stringType and an empty parameter list.
     */
    public final ToStringMethodRef buildToString() {
        super.setup("ToString", 0, TypeRegistry.stringType, new Argument[0]);
        return this;
    }
}
