/*
 * A growable BaseType array. init copies the given array, add grows the capacity to twice the size
 * plus 10 when the array is full, and toArray returns a copy cut to size. For example, a full
 * array of 4 grows to 18.
 */
package com.ixdero.english_hangman;

class ObjectArrayList
{
	BaseType[] items;
	int size;
	
	ObjectArrayList()
	{
		items = new BaseType[0];
		size = 0;
	}
	
	public final ObjectArrayList init(BaseType[] data)
	{
		items = (BaseType[]) TextUtil.copyFrom(data, 0);
		size = TextUtil.lengthOf(data);
		return this;
	}
	
	public final void add(BaseType item)
	{
		if (size == TextUtil.lengthOf(items))
		{
			items = (BaseType[]) TextUtil.resizeArray(items, size * 2 + 10, BaseType.class);
		}
		
		items[size] = item;
		size += 1;
	}
	
	public final BaseType[] toArray()
	{
		BaseType result[] = new BaseType[size];
		for (int ix = 0; ix < size; ++ix)
		{
			result[ix] = items[ix];
		}
		
		return result;
	}
}
