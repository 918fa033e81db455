/*
 * Registers the application object: start stores this in GameBridge.app, builds a GameScreen kept
 * as GameBridge.delegate and passes it to the driver. Subclasses implement the lifecycle
 * callbacks, and onResize and onLoading always return 0.
 */
package com.ixdero.english_hangman;

abstract class App {
    public final App start() {
        // A second start, on this or any other instance, reaches TextUtil.fail because the first
        // call left GameBridge.app set.
        if (GameBridge.app != null) {
            TextUtil.fail("App has already been created");
        }
        GameBridge.app = this;
        GameScreen delegate = GameBridge.delegate = new GameScreen().self();
        GameBridge.driver.setDelegate(delegate);
        return this;
    }

    public abstract int onBack();

    public abstract int onClose();

    public abstract int onCreate();

    public abstract int onRender();

    public abstract int onResume();

    public abstract int onSuspend();

    public abstract int onUpdate();

    public final int onResize() {
        return 0;
    }

    public final int onLoading() {
        return 0;
    }
}
