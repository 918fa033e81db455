package com.ixdero.english_hangman;

class NewInstruction2 extends BaseNode {
    public final NewInstruction2 build() {
        // Registers "new" with typeTable[4] and a single unboxIntType parameter.
        super.setup("new", 0, TypeRegistry.typeTable[4], new Argument[] {TypeRegistry.unboxIntType});
        return this;
    }
}
