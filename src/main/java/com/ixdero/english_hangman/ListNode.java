package com.ixdero.english_hangman;

class ListNode {
    ListNode prev = null;
    ListNode next = null;
    Value value = null;

    /**
     * prev and next must be non-null. The links of both neighbours are rewritten to point here.
     */
    public final ListNode link(ListNode prev, ListNode next, Value value)
    {
        this.prev = prev;
        this.next = next;
        prev.next = this;
        this.next.prev = this;
        this.value = value;
        return this;
    }

    public final ListNode self()
    {
        return this;
    }
}
