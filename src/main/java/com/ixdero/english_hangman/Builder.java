/*
 * Holds only a static instance slot; nothing here ever creates a Builder.
 */
package com.ixdero.english_hangman;

/**
 * Singleton slot that Config.initialize clears; nothing else uses it.
 */
class Builder {
    static Builder instance;
}
