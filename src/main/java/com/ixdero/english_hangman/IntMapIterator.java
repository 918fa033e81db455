/*
 * Holds a map and gives a fresh IntCursor on each iterator call, starting at map.first().
 */
package com.ixdero.english_hangman;

/**
 * The keys of an IntRedBlackMap, enumerable in key order.
 */
class IntMapIterator
{
	IntRedBlackMap map=null;

	public final IntMapIterator init( IntRedBlackMap map )
	{
		this.map=map;
		return this;
	}

	public final IntCursor iterator()
	{
		// The map must be set through init first.
		return new IntCursor().init(map.first());
	}
}
