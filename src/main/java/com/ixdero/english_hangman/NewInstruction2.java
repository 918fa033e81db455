package com.ixdero.english_hangman;

class NewInstruction2 extends BaseNode {
    public final NewInstruction2 build() {
        // Registers "new" with typeTable[4] and a single unboxIntType parameter.
        super.init("new", 0, TypeRegistry.typeTable[4], new Parameter[] {TypeRegistry.unboxIntType});
        return this;
    }
}
