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
        LinkNode entry;

        // Linked between head and head.next, so the newest listener comes first.
        entry = (new LinkNode()).init2(this.head, this.head.next, listener);
        return entry;
    }


    public final ListenerIterator iterator()
    {
        ListenerIterator iterator;

        iterator = (new ListenerIterator()).init(this);
        return iterator;
    }


    /**
     * Walks prev links back round to the head; an empty list gives 0.
     */
    public final int size()
    {
        int _count;
        LinkNode _cursor;

        _count = 0;
        _cursor = this.head.prev;
        while (_cursor != this.head)
        {
            _cursor = _cursor.prev;
            _count += 1;
        }
        return _count;
    }

    public final boolean sameListener(ArcMover listener, ArcMover other)
    {
        // Compares references, not equals.
        return listener == other;
    }

    public final void removeListener(ArcMover listener)
    {
        this.removeEntries(listener);
    }


    /**
     * Removes every entry holding this listener, duplicates included. The prev link is saved
     * before unlink so the walk can continue.
     */
    public final int removeEntries(ArcMover listener)
    {
        LinkNode _cursor;

        _cursor = this.head.prev;
        while (_cursor != this.head)
        {
            LinkNode _next;
            _next = _cursor.prev;
            if ((this.sameListener(_cursor.payload, listener)))
            {
                _cursor.unlink();
            }
            _cursor = _next;
        }
        return 0;
    }
}
