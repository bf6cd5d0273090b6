package app.ndk.bridge;

/**
 * The screen NotificationHelper tells, instead of posting a notification, that the unread count
 * changed while it is showing. HelpCenterFragment registers itself in callbackRef.
 */
public interface SendCallback {
    void invoke();
}
