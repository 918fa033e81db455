package com.ixdero.english_hangman;

class IntDifferenceOp3 extends RedBlackTree2
{
	@Override
	public final int compare(int lhs, int rhs)
	{
		// compare(4, 4) returns 0, so the two keys are treated as equal.
		return (lhs - rhs);
	}
	
	public final IntDifferenceOp3 init()
	{
		super.self();
		return this;
	}
}
