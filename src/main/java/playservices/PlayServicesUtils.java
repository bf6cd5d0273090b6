package playservices;

import app.playservices.ErrorNotificationGate;

import java.util.concurrent.atomic.AtomicBoolean;

/** The availability handler's name for the error notification's cancelled flag. */
public final class PlayServicesUtils {
    public static final AtomicBoolean notificationFlag = ErrorNotificationGate.canceled;

    private PlayServicesUtils() {
    }
}
