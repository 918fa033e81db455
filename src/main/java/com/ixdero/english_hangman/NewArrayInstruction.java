package com.ixdero.english_hangman;

class NewArrayInstruction extends BaseNode {
    public final NewArrayInstruction build() {
        // Same "new" name as NewIntArgInstruction, but its one parameter is floatType.
        super.setup("new", 0, TypeRegistry.typeTable[4], new Argument[] {TypeRegistry.floatType});
        return this;
    }
}
