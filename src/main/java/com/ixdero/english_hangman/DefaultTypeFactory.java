/*
 * Maps a runtime object to its registry descriptor; create returns this unchanged. NamedException
 * is tested before BaseException, so an object that is both gets slot 6.
 */
package com.ixdero.english_hangman;

class DefaultTypeFactory extends TypeFactory
{
	public final DefaultTypeFactory create()
	{
		return this;
	}

	/**
	 * The game's exceptions map to DiddyException (slot 6), other throwables to Throwable (slot 5),
	 * any other object to Object (slot 0); null has no type.
	 */
	@Override
	public final Argument typeOf( Object value )
	{
		if( value instanceof NamedException ) return TypeRegistry.typeTable[6];
		if( value instanceof BaseException ) return TypeRegistry.typeTable[5];
		if( value!=null ) return TypeRegistry.typeTable[0];
		return null;
	}
}
