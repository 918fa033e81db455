package com.ixdero.english_hangman;

class ListHead2 extends ListEntry {
    ListHead2() {
    }

    /**
     * An empty circular list has a head whose next and prev point at the head itself.
     */
    public final ListHead2 reset() {
        super.self();
        this.next = this;
        this.prev = this;
        return this;
    }
}
