package com.ixdero.english_hangman;

class ToBoolNode extends BaseRequest
{
	public final ToBoolNode init()
	{
		// Registers "ToBool" with no arguments and the Bool type.
		super.setup("ToBool",0,TypeRegistry.boolType,new Argument[] {});
		return this;
	}
}
