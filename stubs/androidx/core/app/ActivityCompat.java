// Stand-in for androidx.core's ActivityCompat permission calls, handing on to the Activity's own (API 23+).
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Unlike androidx, empty permission names aren't rejected here.
        activity.requestPermissions(permissions, requestCode);
    }
}
