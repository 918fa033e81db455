/*
 * init allocates fresh arrays: two axes per stick and two trigger values. The fields stay null
 * until init runs, and calling init again discards earlier readings.
 */
package com.ixdero.english_hangman;

/**
 * One game pad's sticks, triggers and 32 buttons.
 */
class GamePadState {
    float[] leftStick;
    float[] rightStick;
    float[] triggers;
    boolean[] buttons;

    public final GamePadState init() {
        leftStick = new float[2];
        rightStick = new float[2];
        triggers = new float[2];
        buttons = new boolean[32];
        return this;
    }
}
