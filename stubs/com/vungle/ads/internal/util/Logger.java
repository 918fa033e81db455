// Stand-in for the Vungle SDK's logger: it writes to standard error.
package com.vungle.ads.internal.util;

public final class Logger {
    public static void e(String tag, String message) {
        System.err.println("E/" + tag + ": " + message);
    }
}
