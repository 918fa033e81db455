package com.ixdero.english_hangman;

class FormatExceptionType extends Parameter {
    @Override
    public final int initMembers() {
        constructors = new BaseNode[1];
        constructors[0] = new ConstructorDescriptor().build();
        finishInit();
        return 0;
    }

    public final FormatExceptionType createFormatException() {
        super.initClass("diddy.exception.FormatException", 32, TypeRegistry.typeTable[6], new Parameter[0]);
        return this;
    }
}
