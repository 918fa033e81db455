package com.ixdero.english_hangman;

abstract class GameState {
    /**
     * allReady is true only when all three lazy loaders report ready; enableAll and disableAll act
     * on the same three.
     */
    static NodeRing flowState;
    static SettingsStore dataStore;
    static NodeList audioPlayer;
    static boolean loaded;

    public static void enableAll() {
        LazyImage.logStatus(true);
        LazyImageLoader.checkStatus(true);
        LazySoundStatus.checkLazySoundStatus(true);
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

    public static void disableAll() {
        LazyImage.loadPending();
        LazyImageLoader.ensureLoaded();
        LazySoundStatus.initLazySound();
    }
}
