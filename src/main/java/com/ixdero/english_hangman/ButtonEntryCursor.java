/*
 * Walks a QueryBuilder's circular list of Widget nodes from head.next back to the head sentinel,
 * handing out each node's ButtonEntry.
 */
package com.ixdero.english_hangman;

class ButtonEntryCursor
{
	QueryBuilder list=null;
	Widget node=null;
	
	// Skips nodes that were unlinked from the list while iterating.
	public final boolean hasNext()
	{
		for(;;)
		{
			// A successor whose prev no longer points back means node was unlinked, so the loop
			// moves on until the links agree again.
			Widget n=node.next;
			if( n.prev==node ) break;
			node=n;
		}
		// list.head is the sentinel, so reaching it means the end of the list.
		return node!=list.head;
	}
	
	/**
	 * Call only after hasNext returned true, so node has been moved past unlinked nodes and is not
	 * the sentinel.
	 */
	public final ButtonEntry next()
	{
		ButtonEntry data=node.value;
		node=node.next;
		return data;
	}
	
	public final ButtonEntryCursor setList( QueryBuilder list )
	{
		this.list=list;
		// Iteration starts at the first real node after the sentinel.
		node=list.head.next;
		return this;
	}
}
