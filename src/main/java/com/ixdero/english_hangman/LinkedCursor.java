/*
 * Walks a LinkedObjectList backwards from the sentinel's prev link and returns each entry's
 * BurstParticle.
 */
package com.ixdero.english_hangman;

class LinkedCursor
{
	LinkedObjectList chain;
	ListEntry current;
	
	LinkedCursor()
	{
		this.chain = null;
		this.current = null;
	}
	
	public final LinkedCursor init(LinkedObjectList chain)
	{
		this.chain = chain;
		this.current = chain.sentinel.prev;
		return this;
	}
	
	public final boolean hasNext()
	{
		while (true)
		{
			// Steps back over entries whose predecessor no longer links forward to them, so
			// entries removed during the walk are skipped.
			ListEntry node = current.prev;
			if (node.next == current)
			{
				return (current != chain.sentinel);
			}
			
			current = node;
		}
	}

	public final BurstParticle next()
	{
		BurstParticle value = current.value;
		current = current.prev;
		return value;
	}
}
