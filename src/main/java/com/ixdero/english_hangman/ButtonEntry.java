package com.ixdero.english_hangman;

/**
 * Entry of the QueryBuilder list: the button it stands for.
 */
class ButtonEntry
{
	Button item=null;

	public final ButtonEntry self()
	{
		return this;
	}
}
