/*
 * Sets up a node named "new" whose result is typeTable[12], taking a string and a typeTable[5]
 * argument.
 */
package com.ixdero.english_hangman;

class NewExpression extends BaseNode
{
    public final NewExpression configure()
    {
        super.setup("new", 0, TypeRegistry.typeTable[12], new Argument[] { TypeRegistry.stringType, TypeRegistry.typeTable[5] });
        return this;
    }
}
