/*
 * A String-keyed AbstractRedBlackTree. configure runs the base init and returns this, so
 * construction and setup can chain.
 */
package com.ixdero.english_hangman;

class StringTextureMap extends AbstractRedBlackTree
{
	@Override
	public final int compare( String x,String y )
	{
		// Sorts by UTF-16 char values. A null key throws.
		return x.compareTo(y);
	}
	
	public final StringTextureMap configure()
	{
		super.init();
		return this;
	}
}
