package com.ixdero.english_hangman;

/**
 * Checks GameState.dataStore. If it holds any value, execution stops with a NullPointerException.
 * loaded becomes true only when the store is empty on the first pass.
 */
abstract class LazyImageLoader {    
    static boolean loaded = false;
    static int state = 0;
    
    static public void ensureLoaded () {
        if (loaded == false) {
            RingIterator iter2 = GameState.dataStore.valueIterator();
            // any stored entry aborts with a NullPointerException
            if (iter2.hasNext()) {
                iter2.next();
                throw null;
            }
            iter2 = GameState.dataStore.valueIterator();
            if (iter2.hasNext()) {
                iter2.next();
                throw null;
            }
            if (GameState.dataStore.count() == 0) {
                loaded = true;
            }
        } else {
            RingIterator iter2 = GameState.dataStore.valueIterator();
            if (iter2.hasNext()) {
                iter2.next();
                throw null;
            }
        }
    }
    
    /**
     * Ignores its argument. It logs, then applies the same empty-store check as ensureLoaded.
     */
    static public int checkStatus (boolean value) {
        TextUtil.printLine("--------------------Status LazyImageA");
        RingIterator iter2 = GameState.dataStore.valueIterator();
        if (iter2.hasNext()) {
            iter2.next();
            throw null;
        }
        return 0;
    }    
}
