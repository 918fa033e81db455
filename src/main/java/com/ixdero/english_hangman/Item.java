package com.ixdero.english_hangman;

class Item {
    int code = 0;
    Item next = null;
    Item prev = null;
    LabelCounter value = null;
    int depth = 0;
    Item parent = null;

    /**
     * Stores the four fields and returns this for chaining. The next and prev links are left
     * untouched.
     */
    public final Item setup(int code1, LabelCounter value1, int depth1, Item parent1) {
        this.code = code1;
        this.value = value1;
        this.depth = depth1;
        this.parent = parent1;
        return this;
    }
}
