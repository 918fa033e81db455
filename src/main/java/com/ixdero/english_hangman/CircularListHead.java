/*
 * initSelfLinks makes the node its own prev and next, forming an empty circular list.
 */
package com.ixdero.english_hangman;

class CircularListHead
    extends ListEntry
{
    public final CircularListHead initSelfLinks()
    {
        super.self();

        this.prev = this;
        this.next = this;

        return this;
    }
}
