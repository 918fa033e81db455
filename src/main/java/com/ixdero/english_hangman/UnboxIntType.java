package com.ixdero.english_hangman;

class UnboxIntType extends BaseNode {
    public final UnboxIntType create() {
        // Result type is read from unboxIntType when create runs, not later.
        super.setup("cerberus.boxes.UnboxInt", 0, TypeRegistry.unboxIntType, new Argument[]{TypeRegistry.typeTable[0]});
        return this;
    }
}
