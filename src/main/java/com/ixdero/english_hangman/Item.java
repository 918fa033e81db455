/*
 * Linked record with a code, a LabelCounter value, a depth and a parent; setup fills those four
 * and returns this, leaving next and prev untouched.
 */
package com.ixdero.english_hangman;

class Item {
    int code = 0;
    Item next = null;
    Item prev = null;
    LabelCounter value = null;
    int depth = 0;
    Item parent = null;

    public final Item setup(int code, LabelCounter value, int depth, Item parent) {
        this.code = code;
        this.value = value;
        this.depth = depth;
        this.parent = parent;
        return this;
    }
}
