package com.ixdero.english_hangman;

class CerberusObjectType extends Argument
{
	public final CerberusObjectType create()
	{
		super.setup("cerberus.lang.Object", 1, null, new Argument[0]);
		return this;
	}

	@Override
	public final int initMembers()
	{
		// No members are attached before register(), unlike the other types.
		register();
		return 0;
	}
}
