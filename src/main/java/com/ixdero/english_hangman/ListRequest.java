/*
 * Describes a request named Cause, set up from 8, typeTable[5] and no arguments.
 */
package com.ixdero.english_hangman;

class ListRequest extends BaseRequest
{
	public final ListRequest build()
	{
		super.setup("Cause",8,TypeRegistry.typeTable[5],new Argument[]{});
		return this;
	}
}
