/*
 * create changes nothing and returns this, which allows new TargetState().create() chaining.
 */
package com.ixdero.english_hangman;

/**
 * Target of a StateHolder; nothing uses either.
 */
class TargetState
{
	public final TargetState create()
	{
		return this;
	}
}
