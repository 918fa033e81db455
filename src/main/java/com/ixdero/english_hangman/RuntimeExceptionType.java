/*
 * create configures this Argument with the exception name, 32 and typeTable[6].
 */
package com.ixdero.english_hangman;

class RuntimeExceptionType extends Argument
{
	public final RuntimeExceptionType create()
	{
		super.setup("diddy.exception.RuntimeException",32,TypeRegistry.typeTable[6],new Argument[0]);
		return this;
	}
}
