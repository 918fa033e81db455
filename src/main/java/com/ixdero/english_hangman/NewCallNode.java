package com.ixdero.english_hangman;

/**
 * Registers a "new" entry with flags 0 that takes a String and typeTable[5] and returns
 * typeTable[7].
 */
class NewCallNode extends BaseNode
{
	public final NewCallNode init()
	{
		Argument[] ti = TypeRegistry.typeTable;
		Argument rt = ti[7];
		Argument at = ti[5];
		super.setup("new",0, rt,new Argument[] { TypeRegistry.stringType,at });
		return this;
	}
}
