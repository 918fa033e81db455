package com.ixdero.english_hangman;

/**
 * Static-only state shared across the game. width, height, depth and lastState cache the bridge
 * values from the last refresh that saw a change.
 */
abstract class GameBridge {
    static App app;
    static GameScreen screen;
    static Input bridge;
    static int width;
    static int height;
    static int depth;
    static int lastState;

    static IntPair[] buttons;
    static IntPair currentButton;
    static int current;

    public static int getHeight() {
        return height;
    }

    public static int getWidth() {
        return width;
    }

    public static void initialize() {
        KeyEntry[] keys = bridge.getKeys();
        new StartupTask().run();
        ButtonList buttonsItems = new ButtonList().init();

        if (TextUtil.lengthOf(keys) > 0) {
            KeyEntry firstKey = keys[0];
            // Always fails with a NullPointerException.
            throw null;
        }

        buttons = buttonsItems.toArray();
        bridge.start();
        // getWidth and getHeight return the cached fields, so this uses the last refresh values,
        // or 0 and 0 if refresh has never run.
        currentButton = new IntPair().set(getWidth(), getHeight());
    }

    public static void fillArray(int[] out) {
        bridge.fill(out);
    }

    public static int[] newFilledArray() {
        // Allocates a new 7-slot array on every call. Use fillArray to reuse one.
        int[] out = new int[7];
        fillArray(out);
        return out;
    }

    public static String nativeText() {
        return bridge.getText();
    }

    public static String encodedText(String path) {
        return bridge.readText(ResourcePaths.toResourceUrl(path));
    }

    public static int nativeValue() {
        return bridge.getValue();
    }

    public static void setCurrent(int value) {
        // current is set before the bridge call, so it keeps the new value even if the bridge
        // throws.
        current = value;
        bridge.setCurrent(value);
    }

    public static void refresh(boolean notifyAppState) {
        int newDepth = bridge.getDepth();
        int newLastState = bridge.getLastState();
        int newWidth = bridge.getWidth();
        int newHeight = bridge.getHeight();

        // All four values are read before comparing. app is notified only when at least one
        // changed and notifyAppState is true.
        if (newWidth == width
                && newHeight == height
                && newDepth == depth
                && newLastState == lastState) {
            return;
        }

        width = newWidth;
        height = newHeight;
        depth = newDepth;
        lastState = newLastState;

        if (notifyAppState) {
            app.getState();
        }
    }
}
