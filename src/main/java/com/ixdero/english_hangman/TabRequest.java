/*
 * build calls setup with one parameter, typeTable[5], and returns this.
 */
package com.ixdero.english_hangman;

class TabRequest extends BaseRequest
{
	public final TabRequest build()
	{
		super.setup("Cause",8,null,new Argument[]{TypeRegistry.typeTable[5]});
		return this;
	}
}
