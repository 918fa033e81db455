/*
 * Wraps a sample handle; setSample stores it and returns this for chaining.
 */
package com.ixdero.english_hangman;

/**
 * A loaded sound.
 */
class Scene {
    NativeHandle sample;

    public final Scene setSample(NativeHandle sample) {
        this.sample = sample;
        return this;
    }
}
