package com.ixdero.english_hangman;

class ConcurrentModificationNode extends Argument
{
	@Override
	public final int populate()
	{
		children=new BaseNode[1];
		children[0]=new NewDualArgNode().init();
		commit();
		return 0;
	}
	
	public final ConcurrentModificationNode init()
	{
		super.setup("diddy.exception.ConcurrentModificationException",32, TypeRegistry.typeTable[6],new Argument[] {} );
		return this;
	}
}
