/*
 * Describes cerberus.lang.Throwable with flags 33, parented by typeTable[0].
 */
package com.ixdero.english_hangman;

class ArrayObjectType extends Argument
{
	public final ArrayObjectType create()
	{
		super.setup("cerberus.lang.Throwable",33,TypeRegistry.typeTable[0],new Argument[0]);
		return this;
	}
}
