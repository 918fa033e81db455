/*
 * Holds the node to return next. hasNext tests it for null, and nextNode returns it after moving
 * on to its successor, so init(null) gives an empty walk.
 */
package com.ixdero.english_hangman;

/**
 * Walks the nodes of an AbstractRedBlackTree in key order, from the node given to init.
 */
class TreeIterator
{
	StringTreeNode node=null;

	public final TreeIterator init( StringTreeNode first )
	{
		node=first;
		return this;
	}

	public final boolean hasNext()
	{
		return node!=null;
	}

	/**
	 * Call only after hasNext returns true; returns the current node and steps to its successor.
	 */
	public final StringTreeNode nextNode()
	{
		StringTreeNode current=node;
		node=current.successor();
		return current;
	}
}
