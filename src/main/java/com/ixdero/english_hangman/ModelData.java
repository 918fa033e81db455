/*
 * create sets nothing and returns this, so it chains directly after new.
 */
package com.ixdero.english_hangman;

/**
 * Model of a ModelHolder; nothing uses either.
 */
class ModelData
{
	public final ModelData create()
	{
		return this;
	}
}
