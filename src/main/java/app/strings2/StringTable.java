package app.strings2;

import com.google.android.play.core.integrity.model.a;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The integrity error codes' names and the anchors of their documentation, by code. They are the
 * tables the served Play Integrity library keeps (private there), so messages match the library's
 * own.
 */
public final class StringTable {
    public static final Map<Integer, String> primaryStrings = table("a");
    public static final Map<Integer, String> reverseCache = table("b");

    private StringTable() {
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, String> table(String name) {
        try {
            Field field = a.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Map<Integer, String>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
