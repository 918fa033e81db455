package com.ixdero.english_hangman;

/**
 * String-keyed map of float arrays in key order. containsKey and put come from RedBlackTree3.
 */
class FloatArrayMap extends RedBlackTree3
{
	@Override
	public final int compare( String x,String y )
	{
		return x.compareTo(y);
	}

	public final FloatArrayMap initMap()
	{
		return this;
	}

	/**
	 * Null when the key is missing.
	 */
	public final float[] get( String key )
	{
		TreeNode5 node=findNode(key);
		return node!=null ? (float[])node.value : null;
	}
}
