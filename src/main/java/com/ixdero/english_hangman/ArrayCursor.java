/*
 * Walks an ItemStack's items from index 0 up to its size. init must run before hasNext or next is
 * called.
 */
package com.ixdero.english_hangman;

class ArrayCursor
{
	ItemStack stack;
	int index;
	
	ArrayCursor()
	{
		this.stack = null;
		this.index = 0;
	}
	
	public final ArrayCursor init(ItemStack stack)
	{
		this.stack = stack;
		return this;
	}
	
	public final boolean hasNext()
	{
		return (index < stack.size());
	}

	public final XmlElement next()
	{
		return stack.items[index++];
	}
}
