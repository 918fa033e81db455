package com.ixdero.english_hangman;

abstract class GameState {
    /**
     * allReady is true only when all three lazy loaders report ready; logAllStatus and loadAllPending
     * act on the same three.
     */
    static NodeRing imageQueue;
    static SettingsStore imageLoaderQueue;
    static NodeList soundQueue;
    static boolean logWhenReady;

    public static void logAllStatus() {
        LazyImage.logStatus(true);
        LazyImageLoader.logStatus(true);
        LazySoundStatus.logStatus(true);
    }

    /**
     * True only when LazyImage, LazyImageLoader and LazySoundStatus have all set their flags.
     */
    public static boolean allReady() {
        if (!LazyImage.ready || !LazyImageLoader.loaded || !LazySoundStatus.initialized) {
            return false;
        } else {
            return true;
        }
    }

    public static void loadAllPending() {
        LazyImage.loadPending();
        LazyImageLoader.loadPending();
        LazySoundStatus.loadPending();
    }
}
