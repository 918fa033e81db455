package com.ixdero.english_hangman;

class ConstructorRegistration extends BaseNode {

    public final ConstructorRegistration registerConstructor() {
        // The signature comes from fixed typeTable slots 6 and 5, so reordering that table changes
        // what this registers.
        Argument returnType = TypeRegistry.typeTable[6];
        Argument parameterType = TypeRegistry.typeTable[5];

        super.setup(
                "new",
                0,
                returnType,
                new Argument[]{TypeRegistry.stringType, parameterType}
        );
        return this;
    }
}
