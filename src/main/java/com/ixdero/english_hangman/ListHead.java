package com.ixdero.english_hangman;

class ListHead extends ListNode {
    /**
     * A sentinel links to itself both ways, so an empty list is a head whose next is itself.
     */
    public final ListHead makeSentinel() {
        super.self();
        this.prev = this;
        this.next = this;
        return this;
    }
}
