package com.ixdero.english_hangman;

/**
 * A loaded sound.
 */
class GameSound {
    AudioSample sample;

    public final GameSound setSample(AudioSample sample) {
        this.sample = sample;
        return this;
    }
}
