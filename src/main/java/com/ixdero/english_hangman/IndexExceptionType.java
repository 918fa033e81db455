/*
 * Builds the type descriptor for the named exception from 32, typeTable[6] and no arguments.
 */
package com.ixdero.english_hangman;

class IndexExceptionType extends Argument
{
	public final IndexExceptionType create()
	{
		super.setup("diddy.exception.IndexOutOfBoundsException",32,TypeRegistry.typeTable[6],new Argument[0]);
		return this;
	}
}
