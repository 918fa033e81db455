/*
 * Orders int keys ascending for IntRedBlackMap by subtraction; initialize runs the base self and
 * returns this.
 */
package com.ixdero.english_hangman;

class CurvePointMap extends IntRedBlackMap
{
	@Override
	public final int compare(int lhs, int rhs)
	{
		// compare(7, 2) returns 5, so 7 orders after 2.
		return (lhs - rhs);
	}
	
	public final CurvePointMap initialize()
	{
		super.self();
		return this;
	}
}
