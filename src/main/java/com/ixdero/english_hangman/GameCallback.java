package com.ixdero.english_hangman;

/**
 * The game delegate the driver calls (GameScreen implements it).
 */
abstract class GameCallback {
    public abstract void updateInput();

    public abstract void onKey(int type, int key);

    public abstract void onTouch(int type, int code, float x, float y, float z);

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onCreate();

    public abstract void onDestroy();

    public abstract void onDrag(int type, int pointer, float x, float y);

    public abstract void onResume();
}
