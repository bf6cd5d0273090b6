/*
 * A Runnable that calls setSystemUiVisibility on the GameApp given at construction, each time it
 * runs, on the thread that runs it.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;

public final class SystemUiVisibilityUpdater implements Runnable {

    public final GameApp app;

    public SystemUiVisibilityUpdater(GameApp app) {
        this.app = app;
    }

    @Override
    public void run() {
        app.setSystemUiVisibility();
    }

}
