package com.ixdero.english_hangman;

class ValueNode extends TypedNode
{
	public final ValueNode init()
	{
		// Registers a "value" entry with flags 0 and the Bool type.
		super.setup("value",0, TypeRegistry.boolType );
		return this;
	}
}
