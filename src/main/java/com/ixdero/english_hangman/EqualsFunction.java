package com.ixdero.english_hangman;

class EqualsFunction extends BaseRequest {
    /**
     * Registers "Equals" with boolType and a single parameter taken from typeTable[3].
     */
    public final EqualsFunction create() {
        super.setup("Equals", 0, TypeRegistry.boolType, new Argument[]{TypeRegistry.typeTable[3]});
        return this;
    }
}
