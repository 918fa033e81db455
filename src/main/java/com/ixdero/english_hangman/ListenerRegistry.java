/*
 * Holds ArcMover entries in a circular doubly linked list around a self-linked sentinel head.
 * addListener passes the head and its current next to the new node's link, while size and
 * removeEntries walk backwards through prev until they reach the head again; an empty list is just
 * the head, so size returns 0.
 */
package com.ixdero.english_hangman;

class ListenerRegistry
{
    public final ListenerRegistry self()
    {
        return this;
    }


    // Sentinel node of the circular doubly-linked list.
    LinkNode head = new ListHead().initSelfLinks();



    public final LinkNode addListener(ArcMover listener)
    {
        return new LinkNode().link(this.head, this.head.next, listener);
    }


    public final ListenerIterator iterator()
    {
        return new ListenerIterator().init(this);
    }


    public final int size()
    {
        int count;
        LinkNode cursor;

        count = 0;
        cursor = this.head.prev;
        while (cursor != this.head)
        {
            cursor = cursor.prev;
            count += 1;
        }
        return count;
    }

    public final boolean sameListener(ArcMover listener, ArcMover other)
    {
        return listener == other;
    }

    public final void removeListener(ArcMover listener)
    {
        this.removeEntries(listener);
    }


    public final int removeEntries(ArcMover listener)
    {
        LinkNode cursor;

        cursor = this.head.prev;
        while (cursor != this.head)
        {
            LinkNode previous;
            // prev is saved before unlinking so the walk can continue; every node holding the same
            // object, compared by identity, is removed.
            previous = cursor.prev;
            if ((this.sameListener(cursor.payload, listener)))
            {
                cursor.unlink();
            }
            cursor = previous;
        }
        return 0;
    }
}
