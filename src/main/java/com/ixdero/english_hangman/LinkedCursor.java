package com.ixdero.english_hangman;

class LinkedCursor
{
	NodeChain chain;
	ListNode current;
	
	LinkedCursor()
	{
		this.chain = null;
		this.current = null;
	}
	
	public final LinkedCursor init(NodeChain chain)
	{
		this.chain = chain;
		this.current = chain.head.prev;
		return this;
	}
	
	public final boolean hasNext()
	{
		// Steps back past nodes whose next no longer points here, and stops at the head.
		while (true)
		{
			ListNode node = current.prev;
			if (node.next == current)
			{
				return (current != chain.head);
			}
			
			current = node;
		}
	}

	/**
	 * Call only after hasNext returns true; returns the value, then moves one step back.
	 */
	public final Value next()
	{
		Value value = current.value;
		current = current.prev;
		return value;
	}
}
