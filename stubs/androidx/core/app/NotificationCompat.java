// Stand-in for androidx.core's NotificationCompat under the obfuscated builder names AlarmReceiver calls,
// handing on to Android's own Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class NotificationCompat {
    public static final class Builder {
        private final Notification.Builder builder;

        public Builder(Context context, String channelId) {
            builder = new Notification.Builder(context, channelId);
        }

        /** setSmallIcon */
        public Builder p(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            builder.setLargeIcon(icon);
            return this;
        }

        /** setContentTitle */
        public Builder j(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        /** setContentText */
        public Builder i(CharSequence text) {
            builder.setContentText(text);
            return this;
        }

        /** setPriority */
        @SuppressWarnings("deprecation")
        public Builder o(int priority) {
            builder.setPriority(priority);
            return this;
        }

        /** setContentIntent */
        public Builder h(PendingIntent intent) {
            builder.setContentIntent(intent);
            return this;
        }

        /** setAutoCancel */
        public Builder f(boolean autoCancel) {
            builder.setAutoCancel(autoCancel);
            return this;
        }

        /** build */
        public Notification b() {
            return builder.build();
        }
    }
}
