package app.cache;

import app.device2.DeviceInfoCollector;

/**
 * Only storage is fixed at construction; template and path start null.
 */
public final class CacheSession {
    public String template;
    public String path;
    public final DeviceInfoCollector storage;

    public CacheSession(DeviceInfoCollector storage) {
        this.storage = storage;
    }
}
