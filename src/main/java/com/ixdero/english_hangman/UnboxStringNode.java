/*
 * Reads TypeRegistry.stringType when create runs, so StringObjectType.create must run first.
 */
package com.ixdero.english_hangman;

class UnboxStringNode extends BaseNode
{
	public final UnboxStringNode create()
	{
		super.setup("cerberus.boxes.UnboxString",0,TypeRegistry.stringType,new Argument[]{TypeRegistry.typeTable[0]});
		return this;
	}
}
