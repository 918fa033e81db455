package com.ixdero.english_hangman;

/**
 * A display mode (width, height). Android has none, so none is ever created.
 */
class KeyEntry {
    int width;
    int height;
}
