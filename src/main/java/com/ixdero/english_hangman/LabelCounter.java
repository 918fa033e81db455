/*
 * Mutable record of a label with count, last and maximum values, all empty or zero at start.
 */
package com.ixdero.english_hangman;

class LabelCounter {
    String label = "";
    int count = 0;
    int lastValue = 0;
    int maxValue = 0;

    LabelCounter() {
    }

    public final LabelCounter self() {
        return this;
    }
}
