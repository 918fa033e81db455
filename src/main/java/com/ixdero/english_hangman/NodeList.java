/*
 * Ring of ChainNodes around a sentinel head built at construction; count walks backwards via
 * previous until it returns to head, so an empty ring counts 0.
 */
package com.ixdero.english_hangman;

class NodeList {
    ChainNode head = new NodeFactory().build();

    public final NodeList init() {
        return this;
    }

    public final int count() {
        ChainNode tail = this.head.previous;
        int count = 0;
        while (tail != this.head) {
            tail = tail.previous;
            count++;
        }
        return count;
    }

    public final NodeCursor cursor() {
        return new NodeCursor().init(this);
    }
}
