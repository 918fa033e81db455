// Stand-in for FirebaseApp.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static FirebaseApp instance;

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Never null, unlike Firebase without default options.
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
