// Stand-in for Firebase Database's ServerValue (obfuscated U0.g_2); c is increment.
package U0;

public final class g_2 {
    /** The increment sentinel: storing it adds its amount to the number at that path. */
    public static final class Increment {
        public final long amount;

        Increment(long amount) {
            this.amount = amount;
        }
    }

    public static Object c(long delta) {
        return new Increment(delta);
    }
}
