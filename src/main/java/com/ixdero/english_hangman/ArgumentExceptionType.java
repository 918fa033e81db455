/*
 * Describes diddy.exception.IllegalArgumentException with flags 32, a subtype of typeTable[6],
 * whose single constructor entry comes from NewExpression.configure.
 */
package com.ixdero.english_hangman;

class ArgumentExceptionType extends Argument
{
	public final ArgumentExceptionType create()
	{
		super.setup("diddy.exception.IllegalArgumentException",32,TypeRegistry.typeTable[6],new Argument[0]);
		return this;
	}

	@Override
	public final int initMembers()
	{
		constructors=new BaseNode[1];
		constructors[0]=new NewExpression().configure();
		register();
		return 0;
	}
}
