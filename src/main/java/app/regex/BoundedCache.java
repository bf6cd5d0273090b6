/*
 * Caps entries at 100. The initial capacity is 100 * 4 / 3 + 1 = 134, and at load factor 0.75 that
 * holds 100 entries (134 * 0.75 = 100.5) without a resize.
 */
package app.regex;

public final class BoundedCache<K, V> {
    public final int maxSize;
    public final LruMap map;

    public BoundedCache() {
        final int maxSize;
        maxSize = 100;
        this.maxSize = maxSize;
        this.map = new LruMap(this, maxSize * 4 / 3 + 1);
    }
}
