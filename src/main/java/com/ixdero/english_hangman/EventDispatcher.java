/*
 * Keeps a static list of async event sources and updates each in turn through dispatchAll, storing
 * the one being updated in active so that removeSource can clear it mid-loop.
 */
package com.ixdero.english_hangman;

abstract class EventDispatcher {
    static SourceList sources;
    static AsyncEventSource active;

    public static void addSource(AsyncEventSource source) {
        if (sources.contains(source)) {
            TextUtil.fail("Async event source is already active");
        }
        sources.add(source);
    }

    public static void removeSource(AsyncEventSource source) {
        if (source == active) {
            active = null;
        }
        sources.remove(source);
    }

    public static int dispatchAll() {
        int i;
        // A dispatch already in progress makes a nested call return at once without updating
        // anything.
        if (active != null) {
            return 0;
        }
        i = 0;
        while (i < sources.size()) {
            active = sources.get(i);
            active.update();
            // A source that removed itself shifted the list, so the index stays.
            if (active != null) {
                i++;
            }
        }
        active = null;
        return 0;
    }
}
