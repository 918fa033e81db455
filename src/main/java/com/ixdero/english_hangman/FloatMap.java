/*
 * get casts the found node's value to Float and unboxes it, so a value of any other type makes the
 * cast throw.
 */
package com.ixdero.english_hangman;

/**
 * String-keyed map of float values in key order. containsKey and put come from StringKeyedTree, the
 * order from StringComparator.
 */
class FloatMap extends StringComparator
{
	public final FloatMap initMap()
	{
		return this;
	}

	/**
	 * The key must be present (check containsKey first).
	 */
	public final float get( String key )
	{
		return (Float)findNode(key).value;
	}
}
