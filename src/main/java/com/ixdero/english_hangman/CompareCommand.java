package com.ixdero.english_hangman;

class CompareCommand
    extends BaseRequest
{
    /**
     * Declares "Compare" with a single typeTable[3] argument and an intType result.
     */
    public final CompareCommand build()
    {
        super.setup("Compare", 0, TypeRegistry.intType, new Argument[] { TypeRegistry.typeTable[3] });
        return this;
    }
}
