package com.ixdero.english_hangman;

/**
 * Entry of a QueryBuilder: the button it stands for.
 */
class ListEntry2
{
	Button item=null;

	public final ListEntry2 self()
	{
		return this;
	}
}
