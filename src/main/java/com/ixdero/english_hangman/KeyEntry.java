package com.ixdero.english_hangman;

/**
 * A display mode. Android has none, so none is ever created.
 */
class KeyEntry {
}
