/*
 * Makes this widget a one-element ring by linking it to itself.
 */
package com.ixdero.english_hangman;

class RootWidget extends Widget {
    public final RootWidget link() {
        super.init();
        this.prev = this;
        this.next = this;
        return this;
    }
}
