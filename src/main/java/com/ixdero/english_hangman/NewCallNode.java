package com.ixdero.english_hangman;

/**
 * Registers a "new" entry with flags 0 that takes a String and typeTable[5] and returns
 * typeTable[7].
 */
class NewCallNode extends BaseNode
{
	public final NewCallNode init()
	{
		super.setup("new",0, TypeRegistry.typeTable[7],new Argument[] { TypeRegistry.stringType,TypeRegistry.typeTable[5] });
		return this;
	}
}
