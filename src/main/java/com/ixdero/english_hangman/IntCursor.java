/*
 * A forward cursor over tree nodes. hasNext tests for a node, and next returns its key and steps
 * to nextNode.
 */
package com.ixdero.english_hangman;

/**
 * Walks the keys of an IntRedBlackMap in order, from the node given to init.
 */
class IntCursor
{
	TreeNode node=null;

	public final IntCursor init( TreeNode first )
	{
		node=first;
		return this;
	}

	public final boolean hasNext()
	{
		return node!=null;
	}

	public final int next()
	{
		// Call only when hasNext is true, because a null node fails here.
		int key=node.key;
		node=node.nextNode();
		return key;
	}
}
