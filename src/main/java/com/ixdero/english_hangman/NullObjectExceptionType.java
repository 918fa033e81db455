/*
 * create configures this Argument with the exception name, 32 and typeTable[6], then returns this.
 */
package com.ixdero.english_hangman;

class NullObjectExceptionType extends Argument
{
	public final NullObjectExceptionType create()
	{
		super.setup("diddy.exception.NullPointerException",32,TypeRegistry.typeTable[6],new Argument[0]);
		return this;
	}
}
