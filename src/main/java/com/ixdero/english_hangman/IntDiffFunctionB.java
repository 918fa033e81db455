/*
 * Int comparator that orders values by the difference x-y; init runs the base self setup and
 * returns this.
 */
package com.ixdero.english_hangman;

class IntDiffFunctionB extends IntTextureTree
{
	@Override
	public final int compare( int x,int y )
	{
		return x-y;
	}
	
	public final IntDiffFunctionB init()
	{
		super.self();
		return this;
	}
}
