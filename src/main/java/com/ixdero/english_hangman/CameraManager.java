/*
 * Static front for one shared InputState. setInputState must run before any query, because every
 * method reads device directly.
 */
package com.ixdero.english_hangman;

/**
 * Statics of the input module: queries on the InputState that GameScreen creates. Pointer i is
 * slot 384 + i. Hits and releases last one update.
 */
abstract class CameraManager {
    static InputState device;

    public static void setInputState(InputState state) {
        device = state;
    }

    /** Pointer hits since the last update. */
    public static int touchHit(int i) {
        return device.getPressCount(384 + i);
    }

    /** 1 while the pointer is down. */
    public static int touchDown(int i) {
        return device.isPressed(384 + i) ? 1 : 0;
    }

    /** 1 if the pointer was released since the last update. */
    public static int touchReleased(int i) {
        return device.getReleased(384 + i);
    }

    public static float getTouchX(int i) {
        // Coordinates take the pointer index as it is, not the 384 + i slot used for press state.
        return device.getX(i);
    }

    public static float getTouchY(int i) {
        return device.getY(i);
    }

    /** Key hits since the last update. */
    public static int keyHit(int key) {
        return device.getPressCount(key);
    }
}
