/*
 * Calls setup for ToString with TypeRegistry.stringType and one boolType argument.
 */
package com.ixdero.english_hangman;

class ToStringType extends BaseRequest
{
	public final ToStringType define()
	{
		super.setup("ToString", 0, TypeRegistry.stringType, new Argument[]{TypeRegistry.boolType});
		return this;
	}
}
