/*
 * Int comparator that orders values by the difference x-y; init runs the base self setup and
 * returns this.
 */
package com.ixdero.english_hangman;

class IntDiffFunction extends IntTextureTree
{
	@Override
	public final int compare( int x,int y )
	{
		return x-y;
	}
	
	public final IntDiffFunction init()
	{
		super.self();
		return this;
	}
}
