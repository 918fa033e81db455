/*
 * Subclasses decide which Argument descriptor describes each value passed to typeOf.
 */
package com.ixdero.english_hangman;

/**
 * Looks up the class descriptor of a value (TypeRegistry.typeOf).
 */
abstract class TypeFactory
{
	public abstract Argument typeOf( Object value );
}
