/*
 * Each build call starts a new ElementQueue at the tree's first node.
 */
package com.ixdero.english_hangman;

class NodeBuilder
{
	StringKeyedTree tree;
	
	NodeBuilder()
	{
		this.tree = null;
	}
	
	public final NodeBuilder init(StringKeyedTree tree)
	{
		this.tree = tree;
		return this;
	}
	
	public final ElementQueue build()
	{
		return new ElementQueue().setHead(tree.firstNode());
	}
}
