package app.cache;

import app.device2.DeviceInfoCollector;

/**
 * Only storage is fixed at construction; key and path start null.
 */
public final class CacheSession {
    public String key;
    public String path;
    public final DeviceInfoCollector storage;

    public CacheSession(DeviceInfoCollector storage) {
        this.storage = storage;
    }
}
