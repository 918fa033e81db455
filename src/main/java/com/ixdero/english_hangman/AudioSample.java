package com.ixdero.english_hangman;

/**
 * A loaded sample: its SoundPool sound id.
 */
class AudioSample {
    int soundId;

    AudioSample(int soundId) {
        this.soundId = soundId;
    }
}
