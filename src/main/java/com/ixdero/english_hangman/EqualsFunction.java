package com.ixdero.english_hangman;

class EqualsFunction extends BaseRequest {
    /**
     * Registers "Equals" with stringType and a single parameter taken from typeTable[3].
     */
    public final EqualsFunction create() {
        super.setup("Equals", 0, TypeRegistry.stringType, new Argument[]{TypeRegistry.typeTable[3]});
        return this;
    }
}
