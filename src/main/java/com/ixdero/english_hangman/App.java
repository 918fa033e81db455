package com.ixdero.english_hangman;

abstract class App {
    /**
     * May run only once. It registers this as GameBridge.app and installs a new GameScreen; a
     * second call reaches TextUtil.fail.
     */
    public final App start() {
        if (GameBridge.app != null) {
            TextUtil.fail("App has already been created");
        }
        GameBridge.app = this;
        GameScreen screen = GameBridge.screen = new GameScreen().self();
        GameBridge.driver.setScreen(screen);
        return this;
    }

    public abstract int onCreate();

    public abstract int onUpdate();

    public abstract int onDraw();

    public abstract int onPause();

    public abstract int onResume();

    public abstract int onTouch();

    public abstract int onDestroy();

    /**
     * Always returns 0.
     */
    public final int getState() {
        return 0;
    }

    /**
     * Always returns 0.
     */
    public final int getStatus() {
        return 0;
    }
}
