/*
 * An index-based iterator over the list inside a LoadQueue.
 */
package com.ixdero.english_hangman;

/**
 * Walks a LoadQueue from the first queued entry.
 */
class LoadIterator {
    LoadQueue queue;
    int index = 0;

    LoadIterator(LoadQueue queue) {
        this.queue = queue;
    }

    public final boolean hasNext() {
        // The size is read on every call, so entries added during a walk are reached, and a clear
        // ends the walk.
        return index < queue.items.size();
    }

    public final SceneNode next() {
        return queue.items.get(index++);
    }
}
