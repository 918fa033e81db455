package com.ixdero.english_hangman;

/**
 * Statics of the input module: queries on the InputState that GameDelegate creates. Pointer i is
 * slot 384 + i. Hits and releases last one update.
 */
abstract class CameraManager {
    static InputState instance;

    public static void setInputState(InputState state) {
        instance = state;
    }

    /** Pointer hits since the last update. */
    public static int isPressed(int i) {
        return instance.getPressCount(384 + i);
    }

    /** 1 while the pointer is down. */
    public static int isHeld(int i) {
        return instance.isPressed(384 + i) ? 1 : 0;
    }

    /** 1 if the pointer was released since the last update. */
    public static int touchReleased(int i) {
        return instance.getReleased(384 + i);
    }

    public static float getTouchX(int i) {
        return instance.getX(i);
    }

    public static float getTouchY(int i) {
        return instance.getY(i);
    }

    /** Key hits since the last update. */
    public static int consumeKey(int key) {
        return instance.getPressCount(key);
    }
}
