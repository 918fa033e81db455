/*
 * Describes the ConcurrentModificationException type. create sets its name, flags 32 and
 * typeTable[6], with no arguments. initMembers installs a single constructor built by
 * NewDualArgNode and then registers the type.
 */
package com.ixdero.english_hangman;

class ConcurrentModificationNode extends Argument
{
	@Override
	public final int initMembers()
	{
		constructors=new BaseNode[1];
		constructors[0]=new NewDualArgNode().init();
		register();
		return 0;
	}
	
	public final ConcurrentModificationNode create()
	{
		super.setup("diddy.exception.ConcurrentModificationException",32, TypeRegistry.typeTable[6],new Argument[] {} );
		return this;
	}
}
