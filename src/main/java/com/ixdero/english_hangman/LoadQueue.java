/*
 * An ArrayList of SceneNode entries. add appends, clear empties, and each iterator call returns a
 * fresh LoadIterator.
 */
package com.ixdero.english_hangman;

import java.util.ArrayList;

/**
 * The loading queue of GameRenderer: entries in the order they were queued.
 */
class LoadQueue {
    ArrayList<SceneNode> items = new ArrayList<SceneNode>();

    public final LoadQueue init() {
        return this;
    }

    public final void add(SceneNode node) {
        // Duplicates are kept, so a node queued twice is visited twice.
        items.add(node);
    }

    public final void clear() {
        items.clear();
    }

    public final int size() {
        return items.size();
    }

    public final LoadIterator iterator() {
        return new LoadIterator(this);
    }
}
