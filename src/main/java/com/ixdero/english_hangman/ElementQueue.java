/*
 * Drains a chain of StringKeyedNode elements from the front, returning each key while the head
 * advances through successor(); check hasItems before pop.
 */
package com.ixdero.english_hangman;

class ElementQueue
{
    StringKeyedNode head = null;

    public final ElementQueue setHead(final StringKeyedNode element)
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
        final StringKeyedNode element = head;
        head = head.successor();
        return element.key;
    }
}
