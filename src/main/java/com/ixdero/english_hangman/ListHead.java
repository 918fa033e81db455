/*
 * Sets up a list head linked to itself both ways.
 */
package com.ixdero.english_hangman;

class ListHead extends LinkNode {
    public final ListHead initSelfLinks() {
        super.asNode();
        this.prev = this;
        this.next = this;
        return this;
    }
}
