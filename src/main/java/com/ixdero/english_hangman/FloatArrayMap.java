/*
 * Typed view over the inherited tree: get casts the found node's value to float[], so values
 * stored for a key must be float arrays.
 */
package com.ixdero.english_hangman;

/**
 * String-keyed map of float arrays in key order. containsKey and put come from StringKeyedTree, the
 * order from StringComparator.
 */
class FloatArrayMap extends StringComparator
{
	public final FloatArrayMap initMap()
	{
		return this;
	}

	/**
	 * The key must be present (check containsKey first).
	 */
	public final float[] get( String key )
	{
		return (float[])findNode(key).value;
	}
}
