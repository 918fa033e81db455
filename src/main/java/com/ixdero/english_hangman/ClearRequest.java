/*
 * Method entry named Type, with flags 8, a string result and no arguments.
 */
package com.ixdero.english_hangman;

class ClearRequest extends BaseRequest
{
	public final ClearRequest build()
	{
		super.setup("Type",8,TypeRegistry.stringType,new Argument[]{});
		return this;
	}
}
