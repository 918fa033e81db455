// Stand-in for androidx.core's ContextCompat.checkSelfPermission, handing on to the Context's own.
package androidx.core.content;

import android.content.Context;

public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
