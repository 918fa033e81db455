/*
 * Wraps an ArrayList of IntPair values. Call init before toArray, since items is null until then;
 * toArray returns a fresh array of the current entries.
 */
package com.ixdero.english_hangman;

import java.util.ArrayList;

/**
 * The display-mode list that GameBridge.initialize fills (empty on Android).
 */
class ButtonList {
    ArrayList<IntPair> items;

    public final ButtonList init() {
        items = new ArrayList<IntPair>();
        return this;
    }

    public final IntPair[] toArray() {
        return items.toArray(new IntPair[0]);
    }
}
