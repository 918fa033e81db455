/*
 * Abstract doubly linked node whose previous and next links start out null.
 */
package com.ixdero.english_hangman;

abstract class ChainNode
{
    ChainNode previous;
    ChainNode next;

    public ChainNode()
    {
        this.previous = null;
        this.next = null;
    }

    public final ChainNode self() { return this; }
}
