package com.ixdero.english_hangman;

/**
 * Circular doubly linked list behind Button.allTiles; head is its sentinel node.
 */
class QueryBuilder {

    Widget head;

    public final Widget append(ListEntry2 entry) {
        Widget node = new Widget();
        return node.attach(head, head.prev, entry);
    }

    public final LinkedCursor2 createCursor() {
        return new LinkedCursor2().setList(this);
    }

    public final QueryBuilder self() {
        return this;
    }

    QueryBuilder() {
        // The constructor always sets head, so append can read head.prev straight away.
        this.head = new RootWidget().link();
    }
}
