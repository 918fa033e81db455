package com.ixdero.english_hangman;

/**
 * Descriptor of the "Equals" member.
 */
class EqualsDescriptor extends BaseRequest
{
    /**
     * Initialize the descriptor.
     */
    public final EqualsDescriptor build() {
        // Registers "Equals" with one argument, typeTable[2], and with boolType.
        super.setup("Equals", 0, TypeRegistry.boolType, new Argument[] {TypeRegistry.typeTable[2]});

        return this;
    }
}
