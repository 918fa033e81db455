/*
 * build configures this BaseNode once and returns it, so it chains directly after new.
 */
package com.ixdero.english_hangman;

class NewIntArgInstruction extends BaseNode {
    public final NewIntArgInstruction build() {
        // Registers "new" with typeTable[4] and a single intType parameter.
        super.setup("new", 0, TypeRegistry.typeTable[4], new Argument[] {TypeRegistry.intType});
        return this;
    }
}
