package com.ixdero.english_hangman;

class ElementQueue
{
    ListNode head = null;

    public final ElementQueue setHead(final ListNode element)
    {
        head = element;
        return this;
    }

    public final boolean hasItems()
    {
        return head != null;
    }

    public final String pop()
    {
        final ListNode element = head;
        head = head.previous();
        return element.name;
    }
}
