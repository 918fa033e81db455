package com.ixdero.english_hangman;

class ElementQueue
{
    TreeNode5 head = null;

    public final ElementQueue setHead(final TreeNode5 element)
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
        final TreeNode5 element = head;
        head = head.previous();
        return element.name;
    }
}
