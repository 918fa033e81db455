/*
 * Calls BaseNode.setup with "new", 0, typeTable[3] and no arguments, then returns this.
 */
package com.ixdero.english_hangman;

class NewFloatObjectVariant extends BaseNode
{
	public final NewFloatObjectVariant create()
	{
		super.setup("new",0,TypeRegistry.typeTable[3],new Argument[]{});
		return this;
	}
}
