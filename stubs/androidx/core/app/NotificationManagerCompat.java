// Stand-in for AndroidX Core's NotificationManagerCompat (served only as an AAR): the framework's
// NotificationManager.
package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

public class NotificationManagerCompat {
    private final NotificationManager notificationManager;

    private NotificationManagerCompat(Context context) {
        notificationManager = context.getSystemService(NotificationManager.class);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public boolean areNotificationsEnabled() {
        // This framework call needs API 24; AndroidX also answers on older releases.
        return notificationManager.areNotificationsEnabled();
    }
}
