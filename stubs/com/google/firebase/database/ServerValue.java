// Stand-in for Firebase Database's ServerValue.
package com.google.firebase.database;

public final class ServerValue {
    /** The increment sentinel: storing it adds its amount to the number at that path. */
    public static final class Increment {
        public final long amount;

        Increment(long amount) {
            this.amount = amount;
        }
    }

    public static Object increment(long delta) {
        // A marker object, not the real SDK's map.
        return new Increment(delta);
    }
}
