package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

/**
 * The notification builder NotificationHelper fills: a NotificationCompat.Builder whose icon,
 * texts, tap intent and large icon are set as fields and applied by build.
 */
public final class ShowTextTask {
    /**
     * Longest text a notification keeps, as NotificationCompat limits it.
     */
    public static final int MAX_TEXT_LENGTH = 5 * 1024;

    /**
     * Carries the small icon (notification.icon) until build.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public final NotificationCompat.Builder builder;

    public ShowTextTask(Context context, String channelId) {
        this.builder = new NotificationCompat.Builder(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public final void setAutoCancel(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
    }

    public final void setDefaults(int defaults) {
        builder.setDefaults(defaults);
    }

    public final void setSound(Uri sound) {
        builder.setSound(sound);
    }

    public final Notification build() {
        return builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .build();
    }
}
