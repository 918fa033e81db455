package com.ixdero.english_hangman;

class AssertExceptionType extends Argument
{
	public final AssertExceptionType create()
	{
		super.setup("diddy.exception.AssertException", 32, TypeRegistry.typeTable[6], new Argument[0]);
		return this;
	}
	
	@Override
	public final int initMembers()
	{
		// Fills constructors before calling register(), the same order BoolObjectType follows.
		this.constructors = new BaseNode[1];
		this.constructors[0] = new NewCallNode().init();
		register();
		return 0;
	}
}
