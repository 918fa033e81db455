/*
 * A node of a circular doubly linked list of BurstParticle values, with ListEntryHead as the
 * sentinel. link splices an entry in, and remove splices it out.
 */
package com.ixdero.english_hangman;

class ListEntry {
    ListEntry prev = null;
    ListEntry next = null;
    BurstParticle value = null;

    /**
     * prev and next must be non-null. The links of both neighbours are rewritten to point here.
     */
    public final ListEntry link(ListEntry prev, ListEntry next, BurstParticle value)
    {
        this.prev = prev;
        this.next = next;
        prev.next = this;
        // this.next is next here, so the neighbour after the new entry now points back to it.
        this.next.prev = this;
        this.value = value;
        return this;
    }

    public final ListEntry self()
    {
        return this;
    }

    /**
     * Unlinks this entry; it keeps its own links, so a walk standing on it can go on.
     */
    public final int remove()
    {
        prev.next = next;
        next.prev = prev;
        return 0;
    }
}
