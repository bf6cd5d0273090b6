/*
 * Stands for the support SDK X's web chat bridge (its chat screen makes it for the chat page; the
 * SDK's screens are not served, so nothing here makes one): what the chat page's tasks in
 * app.bridge reach through it, the support core's config store and device info, the chat screen
 * (hostRef, held weakly), the main-thread queue the screen's work runs on, and the analytics the
 * bridge flushes.
 */
package app.bridge;

import app.config2.ConfigStore;
import app.device2.DeviceInfoCollector;
import app.executor.TaskExecutor;

import java.lang.ref.WeakReference;

public final class SyncContext {
    public final ConfigStore network;
    public final DeviceInfoCollector cache;
    public final WeakReference<BrowserListener> hostRef;
    public final TaskExecutor storage;
    public final Analytics analytics;

    public SyncContext(ConfigStore network, DeviceInfoCollector cache, BrowserListener host, TaskExecutor storage, Analytics analytics) {
        this.network = network;
        this.cache = cache;
        this.hostRef = new WeakReference<>(host);
        this.storage = storage;
        this.analytics = analytics;
    }

    /** The chat's analytics, sent when the bridge flushes them. */
    public interface Analytics {
        void flush();
    }
}
