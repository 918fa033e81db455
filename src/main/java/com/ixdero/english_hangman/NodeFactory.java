/*
 * Call build before linking any node in, so that the ring starts closed on itself.
 */
package com.ixdero.english_hangman;

/**
 * Sentinel of a ChainNode ring: both links point back at itself, so a new ring is empty.
 */
class NodeFactory extends ChainNode
{
	public final NodeFactory build()
	{
		previous=this;
		next=this;
		return this;
	}
}
