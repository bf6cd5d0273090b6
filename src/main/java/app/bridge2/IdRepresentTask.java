/*
 * Defers a call to the shared INSTANCE's represent, passing the stored app, user key and extra
 * string unchanged when the task runs.
 */
package app.bridge2;

import com.sellerex.id.SupercellId;
import com.sellerex.titan.GameApp;

public final class IdRepresentTask implements Runnable {

    public final GameApp app;
    public final String userKey;
    public final String extra;

    public IdRepresentTask(GameApp gameApp, String str, String str2) {
        this.userKey = str;
        this.app = gameApp;
        this.extra = str2;
    }

    @Override
    public final void run() {
        SupercellId.INSTANCE.represent(this.app, this.userKey, this.extra);
    }
}
