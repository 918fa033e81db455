/*
 * A doubly linked list node. attach splices it between two neighbours and updates both of their
 * links; init leaves the links null.
 */
package com.ixdero.english_hangman;

/**
 * Node of a QueryBuilder (Button.allTiles): links to its neighbours and holds one entry.
 */
class Widget
{
	Widget prev=null;
	Widget next=null;
	ButtonEntry value=null;

	public final Widget init()
	{
		return this;
	}

	/**
	 * Links this node between pred and succ, which must be adjacent, and stores data.
	 */
	public final Widget attach( Widget succ,Widget pred,ButtonEntry data )
	{
		next=succ;
		prev=pred;
		// succ and pred must be non-null.
		succ.prev=this;
		pred.next=this;
		value=data;
		return this;
	}
}
