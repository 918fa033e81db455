package com.ixdero.english_hangman;

class ToStringMethodRef extends BaseRequest {
    ToStringMethodRef() {
    }

    /**
     * Declares ToString with TypeRegistry.booleanType and an empty parameter list.
     */
    public final ToStringMethodRef buildToString() {
        super.declareMethod("ToString", 0, TypeRegistry.booleanType, new TypeDescriptor[0]);
        return this;
    }
}
