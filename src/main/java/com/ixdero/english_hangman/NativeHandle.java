package com.ixdero.english_hangman;

/**
 * A loaded sample: its SoundPool sound id and path.
 */
class NativeHandle {
    int soundId;
    String path;

    NativeHandle(int soundId, String path) {
        this.soundId = soundId;
        this.path = path;
    }
}
