// Stand-in for FirebaseApp (obfuscated x0.f_2); q is initializeApp.
package x0;

import android.content.Context;

public final class f_2 {
    private static f_2 instance;

    public static synchronized f_2 q(Context context) {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }
}
