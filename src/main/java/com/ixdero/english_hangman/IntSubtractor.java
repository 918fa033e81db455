/*
 * Gives an IntTextureTree ascending int order: compare is negative, zero or positive as first is
 * below, equal to or above second.
 */
package com.ixdero.english_hangman;

class IntSubtractor extends IntTextureTree {
	@Override
	public final int compare(int first,int second) {
		return first-second;
	}

	public final IntSubtractor init() {
		super.self();
		return this;
	}
}
