/*
 * A concrete IntLabelCounterTree that orders keys by subtraction. init returns the map ready to
 * use.
 */
package com.ixdero.english_hangman;

class IntLabelCounterMap extends IntLabelCounterTree
{
	@Override
	public final int compare(int lhs, int rhs)
	{
		// compare(4, 4) returns 0, so the two keys are treated as equal.
		return (lhs - rhs);
	}
	
	public final IntLabelCounterMap init()
	{
		super.self();
		return this;
	}
}
