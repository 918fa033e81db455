/*
 * Method entry named Equals, with flags 0, a bool result and one typeTable[1] argument.
 */
package com.ixdero.english_hangman;

class ConvertNode extends BaseRequest
{
	public final ConvertNode init()
	{
		super.setup("Equals",0,TypeRegistry.boolType,new Argument[]{TypeRegistry.typeTable[1]});
		return this;
	}
}
