/*
 * A backward iterator over the ArcMover entries of a ListenerRegistry.
 */
package com.ixdero.english_hangman;

/**
 * Walks a ListenerRegistry from its oldest entry (head.prev) back to the head. Entries unlinked
 * during the walk are stepped over, so the current listener may be removed.
 */
class ListenerIterator
{
	ListenerRegistry list=null;
	LinkNode node=null;

	public final ListenerIterator init( ListenerRegistry list )
	{
		this.list=list;
		// The list is circular through head, so in an empty registry node starts at head and
		// hasNext is false at once.
		node=list.head.prev;
		return this;
	}

	public final boolean hasNext()
	{
		// A node whose predecessor no longer links forward to it was unlinked: step past it.
		while( node.prev.next!=node )
		{
			node=node.prev;
		}
		return node!=list.head;
	}

	/**
	 * Call only after hasNext returns true; returns the listener, then moves one step back.
	 */
	public final ArcMover next()
	{
		ArcMover listener=node.payload;
		node=node.prev;
		return listener;
	}
}
