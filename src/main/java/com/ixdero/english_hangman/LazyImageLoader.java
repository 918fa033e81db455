package com.ixdero.english_hangman;

/**
 * Checks GameState.imageLoaderQueue. If it holds any value, execution stops with a
 * NullPointerException. loaded becomes true only when the store is empty on the first pass.
 */
abstract class LazyImageLoader {    
    static boolean loaded = false;
    static int state = 0;
    
    static public void loadPending () {
        if (!loaded) {
            RingIterator cursor = GameState.imageLoaderQueue.valueIterator();
            // any stored entry aborts with a NullPointerException
            if (cursor.hasNext()) {
                cursor.next();
                throw null;
            }
            cursor = GameState.imageLoaderQueue.valueIterator();
            if (cursor.hasNext()) {
                cursor.next();
                throw null;
            }
            if (GameState.imageLoaderQueue.count() == 0) {
                loaded = true;
            }
        } else {
            RingIterator cursor = GameState.imageLoaderQueue.valueIterator();
            if (cursor.hasNext()) {
                cursor.next();
                throw null;
            }
        }
    }
    
    /**
     * Ignores its argument. It logs, then applies the same empty-store check as loadPending.
     */
    static public int logStatus (boolean value) {
        TextUtil.printLine("--------------------Status LazyImageA");
        RingIterator cursor = GameState.imageLoaderQueue.valueIterator();
        if (cursor.hasNext()) {
            cursor.next();
            throw null;
        }
        return 0;
    }    
}
