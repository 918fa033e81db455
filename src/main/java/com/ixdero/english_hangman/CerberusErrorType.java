package com.ixdero.english_hangman;

class CerberusErrorType extends BaseNode
{
	/**
	 * Returns this so define() can be chained after construction.
	 */
	public final CerberusErrorType create()
	{
		super.setup("cerberus.lang.Error", 1, TypeRegistry.unboxIntType, new Argument[]{TypeRegistry.booleanType});
		return this;
	}
}
