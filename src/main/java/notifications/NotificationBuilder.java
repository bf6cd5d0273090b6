package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * A notification builder (androidx NotificationCompat.Builder) with its parts as fields, the way
 * TimeAlarm fills them: build() hands the fields to the builder. notification takes the small icon
 * and the ticker text directly.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {
    public final Notification notification = new Notification();
    public PendingIntent contentIntent;
    public String group;
    public Bitmap largeIcon;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** The text cut to the length a notification shows (as NotificationCompat does). */
    public static CharSequence limitLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public final NotificationBuilder setStyle(ExpandedTextStyle style) {
        style.bigText(style.bigText);
        super.setStyle(style);
        return this;
    }

    @Override
    public final Notification build() {
        setSmallIcon(notification.icon);
        setTicker(notification.tickerText);
        setContentIntent(contentIntent);
        setGroup(group);
        setLargeIcon(largeIcon);
        setContentTitle(contentTitle);
        setContentText(contentText);
        setColor(color);
        return super.build();
    }
}
