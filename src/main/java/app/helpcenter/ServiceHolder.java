/*
 * Bundles a DeviceInfoCollector, a TaskDispatcher and a RemoteCache, all fixed at construction,
 * with a mutable weak reference to a WebEventListener. The task classes call get on that reference
 * to reach the listener without keeping it alive.
 */
package app.helpcenter;

import app.device2.DeviceInfoCollector;
import app.executor.TaskDispatcher;
import app.fetch.RemoteCache;

import java.lang.ref.WeakReference;

public final class ServiceHolder {
    public final DeviceInfoCollector eventLogger;
    public final TaskDispatcher cache;
    public final RemoteCache settings;
    /**
     * Not set by the constructor, so it is null until assigned. It must be assigned before any
     * task that calls owner.get runs.
     */
    public WeakReference<WebEventListener> owner;

    public ServiceHolder(DeviceInfoCollector eventLogger,
                         TaskDispatcher executor,
                         RemoteCache settings) {
        this.eventLogger = eventLogger;
        this.cache = executor;
        this.settings = settings;
    }
}
