/*
 * A Runnable that carries a notification type, title and message. It passes them to
 * GameApp.setPushNotificationValues only when an app instance exists, the native library is loaded
 * and the app is not stopped. Otherwise the values are dropped.
 */
package app.bridge2;

import com.sellerex.titan.GameApp;

public final class PushNotificationRunnable implements Runnable {
    public final String title;
    public final String message;
    public final int type;

    public PushNotificationRunnable(int type, String title, String message) {
        this.type = type;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        if (GameApp.getInstance() != null && GameApp.isNativeLibraryLoaded() && !GameApp.getInstance().isStopped()) {
            GameApp.setPushNotificationValues(type, title, message);
        }
    }
}
