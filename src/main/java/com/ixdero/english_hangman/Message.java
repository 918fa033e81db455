/*
 * Holds one Item reference; init stores it and returns this for chaining.
 */
package com.ixdero.english_hangman;

/**
 * Start of a walk over an IntLabelCounterTree (MessageBuilder; nothing uses either).
 */
class Message
{
	Item node=null;

	public final Message init( Item first )
	{
		node=first;
		return this;
	}
}
