package notifications;

import androidx.core.app.NotificationCompat;

/**
 * The expanded (big text) style of a notification (androidx NotificationCompat.BigTextStyle), with
 * its text as a field the way TimeAlarm fills it; NotificationBuilder applies it when it builds.
 */
public final class ExpandedTextStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;
}
