package com.ixdero.english_hangman;

class NewDualArgNode extends BaseNode
{
	public final NewDualArgNode init()
	{
		// Registers a "new" entry that takes a String and typeTable[5] and returns typeTable[8].
		super.setup("new",0, TypeRegistry.typeTable[8],new Argument[] { TypeRegistry.stringType,TypeRegistry.typeTable[5] });
		return this;
	}
}
