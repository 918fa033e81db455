// Stand-in for the Google Mobile Ads API-26 outline helper (obfuscated h_2); a does nothing.
package com.google.android.gms.ads.internal.util;

public final class h_2 {
    public static void a() {
    }
}
