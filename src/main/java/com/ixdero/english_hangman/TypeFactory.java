package com.ixdero.english_hangman;

/**
 * Looks up the class descriptor of a value (TypeRegistry.boxValue).
 */
abstract class TypeFactory
{
	public abstract Argument typeOf( Object value );
}
