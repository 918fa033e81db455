/*
 * Wraps an ArrayList of AsyncEventSource with add, remove, contains and indexed access. init must
 * run first, because items stays null until then. The static shared field can hold one list that
 * other code uses in common.
 */
package com.ixdero.english_hangman;

import java.util.ArrayList;

/**
 * The async event sources that EventDispatcher updates.
 */
class SourceList {
    static SourceList shared;

    ArrayList<AsyncEventSource> items;

    public final SourceList init() {
        items = new ArrayList<AsyncEventSource>();
        return this;
    }

    public final boolean contains(AsyncEventSource source) {
        return items.contains(source);
    }

    public final void add(AsyncEventSource source) {
        items.add(source);
    }

    public final void remove(AsyncEventSource source) {
        // ArrayList.remove drops only the first equal entry, while add accepts duplicates, so
        // callers can check contains before adding.
        items.remove(source);
    }

    public final int size() {
        return items.size();
    }

    public final AsyncEventSource get(int index) {
        return items.get(index);
    }
}
