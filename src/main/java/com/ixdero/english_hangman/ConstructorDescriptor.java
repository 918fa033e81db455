package com.ixdero.english_hangman;

/**
 * Descriptor of a "new" constructor.
 */
class ConstructorDescriptor extends BaseNode
{
    /**
     * Initialize the descriptor.
     */
    public final ConstructorDescriptor build() {
        // The arguments are stringType then typeTable[5], and this order fixes the signature.
        super.setup("new", 0, TypeRegistry.typeTable[13], new Argument[] {TypeRegistry.stringType, TypeRegistry.typeTable[5]});

        return this;
    }
}
