package app.bridge2;

import app.cache.CacheManager;
import app.helpshift.launch.ThrottledTask;

/**
 * Posted by HelpshiftTitan.requestNotificationCount: asks the support core for the unread count,
 * which reaches the game through the core's events (ConfigApplier sets
 * HelpshiftTitan.notificationCount). Before the core is set up nothing happens.
 */
public final class SentryReportTask implements Runnable {
    @Override
    public final void run() {
        if (!CacheManager.isInitialized()) {
            return;
        }
        CacheManager manager = CacheManager.instance;
        manager.taskRunner.executeOrdered(new ThrottledTask(manager));
    }
}
