/*
 * Describes a type named diddy.exception.FormatException: create fills in its name and base
 * through setup, and initMembers gives it one constructor and then registers it.
 */
package com.ixdero.english_hangman;

class FormatExceptionType extends Argument {
    @Override
    public final int initMembers() {
        constructors = new BaseNode[1];
        constructors[0] = new ConstructorDescriptor().build();
        register();
        return 0;
    }

    public final FormatExceptionType create() {
        super.setup("diddy.exception.FormatException", 32, TypeRegistry.typeTable[6], new Argument[0]);
        return this;
    }
}
