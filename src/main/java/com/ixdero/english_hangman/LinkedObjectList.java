/*
 * Circular doubly linked list of BurstParticle values kept around a sentinel entry; size and
 * removeAll walk backward from sentinel.prev until they get back to the sentinel.
 */
package com.ixdero.english_hangman;

class LinkedObjectList {
    ListEntry sentinel = new CircularListHead().initSelfLinks();

    public final LinkedObjectList self()
    {
        return this;
    }

    public final ListEntry append(BurstParticle value)
    {
        // Passes link the sentinel and its current next entry as the new entry's neighbours.
        return new ListEntry().link(this.sentinel, this.sentinel.next, value);
    }

    public final ResultFactory iterator()
    {
        return new ResultFactory().setSource(this);
    }

    public final int size()
    {
        int count = 0;
        ListEntry e = this.sentinel.prev;
        while (e != this.sentinel) {
            e = e.prev;
            count++;
        }
        return count;
    }

    public final boolean sameItem(BurstParticle a, BurstParticle b)
    {
        return a == b;
    }

    public final void remove(BurstParticle value)
    {
        removeAll(value);
    }

    public final int removeAll(BurstParticle value)
    {
        ListEntry e = this.sentinel.prev;
        while (e != this.sentinel) {
            // prev is saved before remove, so the walk goes on after e is unlinked; each entry
            // holding the same object is removed.
            ListEntry p = e.prev;
            if (sameItem(e.value, value)) {
                e.remove();
            }
            e = p;
        }
        return 0;
    }
}
