package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** kotlin.collections' first() under the name the code calls. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }
}
