/*
 * Growable array list of BaseMarker values. items is the backing store and size counts the filled
 * slots, so only slots below size hold real entries. Capacity grows only inside add, and toArray
 * hands out a trimmed copy.
 */
package com.ixdero.english_hangman;

class BaseMarkerList {
    BaseMarker[] items = new BaseMarker[0];
    int size = 0;

    /**
     * size is taken from the given array, so the list starts full and the next add grows it.
     */
    public final BaseMarkerList withItems(BaseMarker[] newItems) {
        this.items = (BaseMarker[]) TextUtil.copyFrom(newItems, 0);
        this.size = TextUtil.lengthOf(newItems);
        return this;
    }

    public final void add(BaseMarker item) {
        if (this.size == TextUtil.lengthOf(this.items)) {
            // Growth is 2n + 10: 0 becomes 10, then 30, then 70.
            this.items = (BaseMarker[]) TextUtil.resizeArray(this.items, this.size * 2 + 10, BaseMarker.class);
        }

        // After the check, size is below the capacity; e.g. with size 10 and capacity 10, the
        // capacity becomes 30 before slot 10 is written.
        this.items[this.size] = item;
        this.size = this.size + 1;
    }

    /**
     * Only the first size slots are copied; spare capacity never leaks out.
     */
    public final BaseMarker[] toArray() {
        BaseMarker[] result;
        int i = 0;
        result = new BaseMarker[this.size];
        while (i < this.size) {
            result[i] = this.items[i];
            i = i + 1;
        }
        return result;
    }

}
