package com.ixdero.english_hangman;

class ToBoolNode extends BaseRequest
{
	public final ToBoolNode init()
	{
		// Registers "ToBool" with no arguments and the string type.
		super.setup("ToBool",0,TypeRegistry.stringType,new Argument[] {});
		return this;
	}
}
