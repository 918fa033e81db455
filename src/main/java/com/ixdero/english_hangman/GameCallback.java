/*
 * Declares only abstract hooks with no defaults, so a subclass must implement every input,
 * lifecycle and per-frame method. Input arrives as integer type codes with float coordinates.
 */
package com.ixdero.english_hangman;

/**
 * The game delegate the driver calls (GameScreen implements it).
 */
abstract class GameCallback {
    public abstract void discardGraphics();

    public abstract void keyEvent(int type, int key);

    public abstract void motionEvent(int type, int code, float x, float y, float z);

    public abstract void renderGame();

    public abstract void suspendGame();

    public abstract void startGame();

    public abstract void resumeGame();

    public abstract void touchEvent(int type, int pointer, float x, float y);

    public abstract void updateGame();
}
