package app.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import java.util.ArrayList;

/**
 * The notification builder NotificationHelper and the Play services availability helper fill: a
 * NotificationCompat.Builder whose icon, ticker, time, texts, tap intent, large icon, actions,
 * style, channel, priority and local-only flag are set as fields and applied by build.
 */
public final class ShowTextTask {
    /**
     * Longest text a notification keeps, as NotificationCompat limits it.
     */
    public static final int MAX_TEXT_LENGTH = 5 * 1024;

    /**
     * Carries the small icon, ticker text and time (notification.icon, tickerText, when) until
     * build.
     */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public Bitmap largeIcon;
    public boolean localOnly;
    public int priority;
    public String channelId;
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    private LongTextStyle style;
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

    public final void setStyle(LongTextStyle style) {
        this.style = style;
    }

    public final Notification build() {
        for (NotificationAction action : actions) {
            builder.addAction(action.toAction());
        }
        if (style != null) {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(style.text));
        }
        if (channelId != null) {
            builder.setChannelId(channelId);
        }
        builder.setLocalOnly(localOnly)
                .setPriority(priority)
                .setTicker(notification.tickerText);
        if (notification.when != 0) {
            builder.setWhen(notification.when);
        }
        return builder.setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon)
                .build();
    }
}
