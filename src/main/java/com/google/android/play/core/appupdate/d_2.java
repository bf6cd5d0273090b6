package com.google.android.play.core.appupdate;

import app.analytics.EventUploader;
import app.analytics.SendAndClearTask;
import app.analytics.SendTask;
import app.cache.CacheManager;

/**
 * What the support core does when the app comes to the foreground or leaves it: the unread-count
 * poller runs only in the foreground, and the queued analytics events are uploaded (the batch kept
 * from a failed upload on coming back, the events recorded meanwhile on leaving). Before
 * Telemetry.init has finished it does nothing. The class also holds the app-update component
 * AppUpdater makes once and shares ({@link #a}).
 */
public final class d_2 {
    public static r_2 a;

    public final void onForeground() {
        if (!CacheManager.isInitialized()) {
            return;
        }
        CacheManager manager = CacheManager.instance;
        manager.scheduler.resume();
        EventUploader tracker = manager.tracker;
        manager.taskRunner.executeImmediately(new SendAndClearTask(tracker, tracker.prefs.loadArrayOrEmpty()));
    }

    public final void onBackground() {
        if (!CacheManager.isInitialized()) {
            return;
        }
        CacheManager manager = CacheManager.instance;
        manager.scheduler.cancel();
        EventUploader tracker = manager.tracker;
        manager.taskRunner.executeImmediately(new SendTask(tracker, tracker.loadEvents()));
    }
}
