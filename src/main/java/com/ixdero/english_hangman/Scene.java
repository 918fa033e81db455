package com.ixdero.english_hangman;

/**
 * A loaded sound.
 */
class Scene {
    NativeHandle handle;

    public final Scene setHandle(NativeHandle handle) {
        this.handle = handle;
        return this;
    }
}
