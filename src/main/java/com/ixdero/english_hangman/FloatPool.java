/*
 * Holds a float array whose first count slots are in use; clear writes the shared fillValue back
 * into those slots and empties it.
 */
package com.ixdero.english_hangman;

abstract class FloatPool {
    float[] values = TextUtil.emptyFloats;
    int count = 0;
    static float fillValue = 0.0f;

    public final FloatPool self() {
        return this;
    }

    public final void clear() {
        // Only slots below count are reset, so a count of zero leaves the array untouched.
        for (int ii = 0; ii < this.count; ii++) {
            this.values[ii] = fillValue;
        }
        this.count = 0;
    }
}
