/*
 * Runnable that, when run, passes a stored notification message together with the GameApp to
 * SupercellId.INSTANCE.handleNotification on whichever thread executes it.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class NotificationHandlerTask implements Runnable {
    public final String message;
    public final GameApp app;

    public NotificationHandlerTask(String message, GameApp app) {
        this.message = message;
        this.app = app;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.handleNotification(app, message);
    }
}
