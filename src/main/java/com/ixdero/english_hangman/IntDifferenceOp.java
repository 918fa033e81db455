/*
 * Compares ints by subtraction: negative when lhs is smaller, zero when equal, positive otherwise.
 */
package com.ixdero.english_hangman;

class IntDifferenceOp extends RedBlackTree
{
	@Override
	public final int compare(int lhs, int rhs)
	{
		return (lhs - rhs);
	}
	
	public final IntDifferenceOp init()
	{
		super.self();
		return this;
	}
}
