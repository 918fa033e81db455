/*
 * Collects ShaderInput objects in an array that grows on demand. add appends at index size, and
 * toArray copies out only the filled part. size is both the item count and the next free slot.
 */
package com.ixdero.english_hangman;

class ShaderInputList {
	ShaderInput[] items;
	int size;

	public final ShaderInputList reset() {
		return this;
	}
	
	public final void add(ShaderInput input) {
		if (this.size==TextUtil.lengthOf(this.items)) {
			// Capacity grows as double plus ten: 0, 10, 30, 70. An empty list therefore allocates
			// on its first add.
			this.items=(ShaderInput[])TextUtil.resizeArray(this.items,this.size*2+10,ShaderInput.class);
		}
		// The slot is written before size is incremented, so size always counts filled slots only.
		this.items[this.size]=input;
		this.size=this.size+1;
	}
	
	/**
	 * Returns a new array exactly size long, so spare capacity is never exposed.
	 */
	public final ShaderInput[] toArray() {
		ShaderInput[] result;
		result=new ShaderInput[this.size];
		int index;
		index=0;
		for (;index<this.size;index++) {
			result[index]=this.items[index];
		}
		return result;
	}
	
	ShaderInputList() {
		this.items=new ShaderInput[0];
		this.size=0;
	}
}
