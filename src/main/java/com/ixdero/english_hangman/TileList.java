package com.ixdero.english_hangman;

/**
 * Circular doubly linked list behind Button.allTiles; head is its sentinel node.
 */
class TileList {

    TileListNode head;

    public final TileListNode append(ListEntry2 entry) {
        TileListNode node = new TileListNode();
        return node.attach(head, head.prev, entry);
    }

    public final LinkedCursor2 createCursor() {
        return new LinkedCursor2().setList(this);
    }

    public final TileList self() {
        return this;
    }

    TileList() {
        // The constructor always sets head, so append can read head.prev straight away.
        this.head = new RootWidget().link();
    }
}
