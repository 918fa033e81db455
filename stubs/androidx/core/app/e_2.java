// Stand-in for an obfuscated androidx.core.app helper that AndroidGame's (never entered) listener loops call.
package androidx.core.app;

public final class e_2 {
    public static void a(Object value) {
    }
}
