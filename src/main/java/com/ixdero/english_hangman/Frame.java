/*
 * Plain mutable pair: set assigns both coordinates and returns this for chaining.
 */
package com.ixdero.english_hangman;

/**
 * Top-left corner of one frame of a SpriteSheet.
 */
class Frame {
    int x = 0;
    int y = 0;

    public final Frame set(int x, int y) {
        this.x = x;
        this.y = y;
        return this;
    }
}
