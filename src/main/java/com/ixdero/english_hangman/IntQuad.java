/*
 * Holds four integer edges, left, top, right and bottom, all starting at zero.
 */
package com.ixdero.english_hangman;

class IntQuad {

    int left;
    int top;
    int right;
    int bottom;

    public final IntQuad finish() {
        return this;
    }
    
    IntQuad() {
        left = 0;
        top = 0;
        right = 0;
        bottom = 0;
    }
}
