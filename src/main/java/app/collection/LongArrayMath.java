package app.collection;

import java.util.HashMap;

public final class LongArrayMath {
    /**
     * A shallow copy, so later changes to the caller's map do not reach the copy. Null gives an
     * empty map.
     */
    public static HashMap copyMap(HashMap map) {
        return map == null ? new HashMap<>() : new HashMap<>(map);
    }
}
