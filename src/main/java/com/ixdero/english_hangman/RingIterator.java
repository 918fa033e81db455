/*
 * Walks the ChainNode ring of a SettingsStore forward, from the node after its sentinel until the
 * sentinel comes round again. hasNext does all the skipping and stopping, so it must run before
 * each next, which only steps one link. An empty ring, whose sentinel links to itself, ends at
 * once.
 */
package com.ixdero.english_hangman;

class RingIterator {
    SettingsStore list;
    ChainNode node;

    public RingIterator() {
        list = null;
        node = null;
    }

    /**
     * Starts after head. head acts as the end marker, so reaching it again makes hasNext return
     * false.
     */
    public final RingIterator start(SettingsStore ring) {
        list = ring;
        node = ring.sentinel.next;
        return this;
    }

    public final boolean hasNext() {
        // Skips nodes that are no longer linked back from their successor.
        while (true) {
            ChainNode current = node;
            ChainNode next = current.next;
            // A node counts only when its successor links back to it. Other nodes are stepped
            // over.
            if (next.previous == current) {
                return current != list.sentinel;
            }
            node = next;
        }
    }

    public final LazyImageLoader next() {
        node.getClass();
        node = node.next;
        return null;
    }
}
