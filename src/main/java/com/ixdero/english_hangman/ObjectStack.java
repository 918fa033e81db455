/*
 * A growable stack of StackItem held in an array, where size marks the top and vacated slots are
 * reset to the shared EMPTY value.
 */
package com.ixdero.english_hangman;

class ObjectStack {
    static StackItem EMPTY;

    StackItem[] items;
    int size;

    public ObjectStack() {
        items = new StackItem[0];
        size = 0;
    }

    public final ObjectStack self() {
        return this;
    }

    public final void clear() {
        for (int i = 0; i < size; i++) {
            items[i] = EMPTY;
        }
        size = 0;
    }

    /**
     * Returns the backing array itself, whose length can exceed count.
     */
    public final StackItem[] toArray() {
        return items;
    }

    public final int count() {
        return size;
    }

    /**
     * Expects a non-empty stack, since size 0 gives index -1.
     */
    public final StackItem pop() {
        int index = size - 1;
        size = index;
        StackItem value = items[index];
        items[index] = EMPTY;
        return value;
    }

    public final void push(StackItem value) {
        if (size == TextUtil.lengthOf(items)) {
            // Growth is size times two plus ten: capacity 0 becomes 10, then 30, then 70.
            items = (StackItem[]) TextUtil.resizeArray(items, size * 2 + 10, StackItem.class);
        }

        int index = size;
        items[index] = value;
        size = index + 1;
    }
}
