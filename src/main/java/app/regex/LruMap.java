/*
 * Evicts the least recently accessed entry once size passes the owner's maxSize. With accessOrder
 * true, get() moves an entry to the recent end, so reads count as use.
 */
package app.regex;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruMap extends LinkedHashMap<Object, Object> {

    public final BoundedCache owner;

    public LruMap(BoundedCache owner, int initialCapacity) {
        super(initialCapacity, 0.75f, /* accessOrder= */ true);
        this.owner = owner;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > owner.maxSize;
    }
}
