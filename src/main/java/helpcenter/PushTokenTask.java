package helpcenter;

import app.cache.CacheManager;
import app.config2.DispatchTask;

/**
 * Posted by HelpshiftTitan.setPushNotificationToken (kind 1, the only kind it builds): hands the
 * device's push token to the support core, which sends it with the signed-in user's identity
 * (DispatchTask kind 0, then NativeEventSender). Before the support core is set up, or for an
 * empty token, nothing happens.
 */
public final class PushTokenTask implements Runnable {
    public final String token;
    public final int kind;

    public PushTokenTask(String token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 1 || !CacheManager.isInitialized() || token == null || token.isEmpty()) {
            return;
        }
        CacheManager manager = CacheManager.instance;
        manager.taskRunner.executeImmediately(new DispatchTask(0, manager.taskQueue, token));
    }
}
