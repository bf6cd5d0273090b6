package app.notification;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notification manager as NotificationHelper asks it whether notifications are enabled.
 */
public final class NotificationManagerWrapper {
    public final NotificationManagerCompat manager;

    public NotificationManagerWrapper(Context context) {
        this.manager = NotificationManagerCompat.from(context);
    }
}
