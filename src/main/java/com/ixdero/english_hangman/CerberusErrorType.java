package com.ixdero.english_hangman;

class CerberusErrorType extends BaseNode
{
	/**
	 * Returns this so create() can be chained after construction.
	 */
	public final CerberusErrorType create()
	{
		super.setup("cerberus.lang.Error", 1, TypeRegistry.intType, new Argument[]{TypeRegistry.stringType});
		return this;
	}
}
