package com.ixdero.english_hangman;

/**
 * Static-only state shared across the game. width, height, depth and lastState cache the driver
 * values from the last refresh that saw a change.
 */
abstract class GameBridge {
    static App app;
    static GameScreen delegate;
    static Input driver;
    static int width;
    static int height;
    static int depth;
    static int lastState;

    static IntPair[] displayModes;
    static IntPair desktopMode;
    static int updateRate;

    public static int getHeight() {
        return height;
    }

    public static int getWidth() {
        return width;
    }

    public static void initialize() {
        KeyEntry[] modes = driver.getDisplayModes();
        new StartupTask().run();
        ButtonList modeList = new ButtonList().init();

        if (TextUtil.lengthOf(modes) > 0) {
            KeyEntry firstMode = modes[0];
            // Always fails with a NullPointerException.
            throw null;
        }

        displayModes = modeList.toArray();
        driver.start();
        // getWidth and getHeight return the cached fields, so this uses the last refresh values,
        // or 0 and 0 if refresh has never run.
        desktopMode = new IntPair().set(getWidth(), getHeight());
    }

    public static void fillDate(int[] out) {
        driver.fillDate(out);
    }

    public static int[] newDate() {
        // Allocates a new 7-slot array on every call. Use fillDate to reuse one.
        int[] out = new int[7];
        fillDate(out);
        return out;
    }

    public static String loadState() {
        return driver.loadState();
    }

    public static String loadString(String path) {
        return driver.readText(ResourcePaths.toResourceUrl(path));
    }

    public static int millisecs() {
        return driver.millisecs();
    }

    public static void setUpdateRate(int value) {
        // updateRate is set before the driver call, so it keeps the new value even if the driver
        // throws.
        updateRate = value;
        driver.setUpdateRate(value);
    }

    public static void refresh(boolean notifyAppState) {
        int newDepth = driver.getDepth();
        int newLastState = driver.getLastState();
        int newWidth = driver.getWidth();
        int newHeight = driver.getHeight();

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
            app.onResize();
        }
    }
}
