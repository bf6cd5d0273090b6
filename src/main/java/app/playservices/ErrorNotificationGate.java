package app.playservices;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Whether the Play services error notification was cancelled; showing a notification for a
 * missing, outdated or disabled Play services clears it.
 */
public final class ErrorNotificationGate {
    public static final AtomicBoolean canceled = new AtomicBoolean();

    private ErrorNotificationGate() {
    }
}
