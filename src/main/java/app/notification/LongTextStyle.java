package app.notification;

/** A notification's expanded style that shows its whole text (NotificationCompat.BigTextStyle). */
public final class LongTextStyle {
    public CharSequence text;
}
