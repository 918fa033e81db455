// Stand-in for the Google Mobile Ads API-26 outline helper (obfuscated g_2): a builds a NotificationChannel.
package com.google.android.gms.ads.internal.util;

import android.app.NotificationChannel;

public final class g_2 {
    public static NotificationChannel a(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
