package com.ixdero.english_hangman;

class NewDualArgNode extends BaseNode
{
	public final NewDualArgNode init()
	{
		Argument[] ti = TypeRegistry.typeTable;
		Argument rt = ti[8];
		Argument at = ti[5];
		// Registers a "new" entry that takes a String and typeTable[5] and returns typeTable[8].
		super.setup("new",0, rt,new Argument[] { TypeRegistry.stringType,at });
		return this;
	}
}
