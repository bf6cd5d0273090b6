/*
 * Runnable that, when run, passes a stored notification permission flag and the GameApp to
 * SupercellId.INSTANCE.setNotificationsAllowed on the thread that executes it.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class NotificationsAllowedSetter implements Runnable {
    public final boolean allowed;
    public final GameApp app;

    public NotificationsAllowedSetter(boolean allowed, GameApp app) {
        this.allowed = allowed;
        this.app = app;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.setNotificationsAllowed(app, allowed);
    }
}
