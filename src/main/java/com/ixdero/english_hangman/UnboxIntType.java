package com.ixdero.english_hangman;

class UnboxIntType extends BaseNode {
    public final UnboxIntType create() {
        // Result type is read from intType when create runs, not later.
        super.setup("cerberus.boxes.UnboxInt", 0, TypeRegistry.intType, new Argument[]{TypeRegistry.typeTable[0]});
        return this;
    }
}
