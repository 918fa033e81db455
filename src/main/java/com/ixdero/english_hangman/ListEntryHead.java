/*
 * The sentinel head for ListEntry lists. reset turns it into an empty circular list.
 */
package com.ixdero.english_hangman;

class ListEntryHead extends ListEntry {
    ListEntryHead() {
    }

    /**
     * An empty circular list has a head whose next and prev point at the head itself.
     */
    public final ListEntryHead reset() {
        // self only returns this and has no effect on the links.
        super.self();
        this.next = this;
        this.prev = this;
        return this;
    }
}
