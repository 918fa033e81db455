package com.ixdero.english_hangman;

/**
 * Circular doubly linked list behind Button.allTiles; head is its sentinel node.
 */
class QueryBuilder {

    Widget head;

    public final Widget append(ButtonEntry entry) {
        Widget node = new Widget();
        return node.attach(head, head.prev, entry);
    }

    public final ButtonEntryCursor createCursor() {
        return new ButtonEntryCursor().setList(this);
    }

    public final QueryBuilder self() {
        return this;
    }

    QueryBuilder() {
        // The constructor always sets head, so append can read head.prev straight away.
        this.head = new RootWidget().link();
    }
}
