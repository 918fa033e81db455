package com.ixdero.english_hangman;

class NewWithArgNode extends BaseNode
{
	public final NewWithArgNode init()
	{
		// Registers a "new" entry taking one Bool and returning typeTable[1].
		super.setup("new",0, TypeRegistry.typeTable[1],new Argument[] { TypeRegistry.boolType });
		return this;
	}
}
