/*
 * Two static slots shared across the program. Nothing here assigns them, so both are null until
 * other code sets them.
 */
package com.ixdero.english_hangman;

/**
 * Holder of the shared canvas (set by HangmanGameScene).
 */
class GameAssets {
    static GraphicsContext canvas;
    static GameAssets instance;
}
