/*
 * Function entry for cerberus.lang.DebugLog, with flags 1, an int result and one string argument.
 */
package com.ixdero.english_hangman;

class DebugLogNode extends BaseNode
{
	public final DebugLogNode create()
	{
		super.setup("cerberus.lang.DebugLog",1,TypeRegistry.intType,new Argument[]{TypeRegistry.stringType});
		return this;
	}
}
