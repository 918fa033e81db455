package com.ixdero.english_hangman;

class NodeIterator {
    SettingsStore list;
    RingNode node;

    public NodeIterator() {
        list = null;
        node = null;
    }

    /**
     * Starts after head. head acts as the end marker, so reaching it again makes hasNext return
     * false.
     */
    public final NodeIterator start(SettingsStore ring) {
        list = ring;
        node = ring.head.next;
        return this;
    }

    public final boolean hasNext() {
        // Skips nodes that are no longer linked back from their successor.
        while (true) {
            RingNode current = node;
            RingNode next = current.next;
            // A node counts only when its successor links back to it. Other nodes are stepped
            // over.
            if (next.previous == current) {
                return current != list.head;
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
