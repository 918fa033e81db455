/*
 * self returns the entry unchanged, so construction can be chained as new ButtonEntry().self().
 */
package com.ixdero.english_hangman;

/**
 * Entry of a QueryBuilder: the button it stands for.
 */
class ButtonEntry
{
	Button item=null;

	public final ButtonEntry self()
	{
		return this;
	}
}
