package com.ixdero.english_hangman;

class ObjectArrayList2 {
	ShaderInput[] items;
	int size;

	public final ObjectArrayList2 reset() {
		return this;
	}
	
	public final void add(ShaderInput input) {
		int currentSize;
		currentSize=this.size;
		int capacity;
		capacity=TextUtil.lengthOf(this.items);
		if (currentSize==capacity) {
			ShaderInput[] oldItems;
			oldItems=this.items;
			int oldSize;
			oldSize=this.size;
			Class<?> itemClass;
			itemClass=ShaderInput.class;
			int newCapacity;
			// Capacity grows as double plus ten: 0, 10, 30, 70. An empty list therefore allocates
			// on its first add.
			newCapacity=oldSize*2+10;
			ShaderInput[] grown;
			grown=(ShaderInput[])TextUtil.resizeArray(oldItems,newCapacity,itemClass);
			this.items=grown;
		}
		ShaderInput[] target;
		target=this.items;
		int slot;
		slot=this.size;
		target[slot]=input;
		int newSize;
		newSize=slot+1;
		this.size=newSize;
	}
	
	/**
	 * Returns a new array exactly size long, so spare capacity is never exposed.
	 */
	public final ShaderInput[] toArray() {
		ShaderInput[] result;
		int count;
		count=this.size;
		result=new ShaderInput[count];
		int index;
		index=0;
		for (;index<this.size;index++) {
			result[index]=this.items[index];
		}
		return result;
	}
	
	ObjectArrayList2() {
		this.items=new ShaderInput[0];
		this.size=0;
	}
}
