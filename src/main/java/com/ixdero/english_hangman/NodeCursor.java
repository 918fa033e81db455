/*
 * Walks a NodeList backwards from the head's previous link. hasNext skips nodes whose predecessor
 * no longer points forward to them, and next only moves the position back one node.
 */
package com.ixdero.english_hangman;

class NodeCursor
{
	NodeList list;
	ChainNode current;

	NodeCursor()
	{
		list = null;
		current = null;
	}
	
	public final NodeCursor init(NodeList list)
	{
		this.list = list;
		this.current = list.head.previous;
		return this;
	}
	
	public final boolean hasNext()
	{
		while (true)
		{
			ChainNode node = current.previous;
			if (node.next == current)
			{
				return (current != list.head);
			}
		
			current = node;
		}
	}

	public final LazySoundStatus next()
	{
		current = current.previous;
		return null;
	}
}
