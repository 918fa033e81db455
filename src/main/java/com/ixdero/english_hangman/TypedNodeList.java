/*
 * A growable TypedNode list. withItems loads an initial array, add appends and grows the array
 * when it is full, and toArray returns exactly count items.
 */
package com.ixdero.english_hangman;

class TypedNodeList {
	TypedNode[] items=new TypedNode[0];
	
	int count=0;
	
	public final TypedNodeList withItems(TypedNode[] items) {
		this.items=(TypedNode[])TextUtil.copyFrom(items,0);
		// count equals the array length, so the next add grows the array; for example, a list of 5
		// items grows to a capacity of 20.
		this.count=TextUtil.lengthOf(items);
		return this;
	}
	
	public final TypedNode[] toArray() {
		TypedNode[] result=new TypedNode[count];
		for(int i=0;i<count;i++) {
			result[i]=items[i];
		}
		return result;
	}
	
	public final void add(TypedNode item) {
		if(count==TextUtil.lengthOf(items)) {
			items=(TypedNode[])TextUtil.resizeArray(items,count*2+10,TypedNode.class);
		}
		items[count]=item;
		count+=1;
	}
}
