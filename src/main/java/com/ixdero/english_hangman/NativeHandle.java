/*
 * Wraps the SoundPool sound id that loadSample returns for playSample.
 */
package com.ixdero.english_hangman;

/**
 * A loaded sample: its SoundPool sound id.
 */
class NativeHandle {
    int soundId;

    NativeHandle(int soundId) {
        this.soundId = soundId;
    }
}
