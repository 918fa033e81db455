/*
 * init must run before use; it hands setTarget a freshly configured StringComparator.
 */
package com.ixdero.english_hangman;

/**
 * A set of strings kept in key order (Command over a StringComparator tree).
 */
class StringSet extends Command
{
	public final StringSet init()
	{
		setTarget(new StringComparator().configure());
		return this;
	}
}
