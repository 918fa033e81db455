/*
 * Mutable pair of ints; set assigns both and returns this for chaining.
 */
package com.ixdero.english_hangman;

class IntPair {
	int first=0;
	
	int second=0;
	
	public final IntPair set(int first,int second) {
		this.first=first;
		this.second=second;
		return this;
	}
}
