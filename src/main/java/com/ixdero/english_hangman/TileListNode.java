package com.ixdero.english_hangman;

/**
 * Node of a TileList (Button.allTiles): links to its neighbours and holds one entry.
 */
class TileListNode
{
	TileListNode prev=null;
	TileListNode next=null;
	ListEntry2 value=null;

	public final TileListNode init()
	{
		return this;
	}

	/**
	 * Links this node between pred and succ, which must be adjacent, and stores data.
	 */
	public final TileListNode attach( TileListNode succ,TileListNode pred,ListEntry2 data )
	{
		next=succ;
		prev=pred;
		succ.prev=this;
		pred.next=this;
		value=data;
		return this;
	}
}
