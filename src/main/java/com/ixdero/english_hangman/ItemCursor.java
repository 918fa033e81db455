/*
 * Forward cursor over an ItemList. hasNext compares index with the list size, and next returns
 * elements[index] and then advances the index; setSource has to be called before either of them.
 */
package com.ixdero.english_hangman;

class ItemCursor
{
	ItemList source=null;
	int index=0;
	
	public final ItemCursor setSource( ItemList source )
	{
		this.source=source;
		return this;
	}
	
	public final boolean hasNext()
	{
		return index<source.size();
	}

	public final KeyValuePair next()
	{
		int current=index; 
		index=current + 1;
		return source.elements[current];
	}
}
