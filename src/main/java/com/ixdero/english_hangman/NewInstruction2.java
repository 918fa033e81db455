package com.ixdero.english_hangman;

class NewInstruction2 extends BaseNode {
    public final NewInstruction2 build() {
        // Registers "new" with typeTable[4] and a single intType parameter.
        super.setup("new", 0, TypeRegistry.typeTable[4], new Argument[] {TypeRegistry.intType});
        return this;
    }
}
