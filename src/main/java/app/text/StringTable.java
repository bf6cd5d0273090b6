package app.text;

import com.google.android.play.core.install.model.zza;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * The install error codes' names and the anchors of their documentation, by code. They are the
 * tables the served Play Core app-update library keeps (private there), so messages match the
 * library's own.
 */
public final class StringTable {
    public static final Map<Integer, String> primaryStrings = table("zza");
    public static final Map<Integer, String> secondaryStrings = table("zzb");

    private StringTable() {
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, String> table(String name) {
        try {
            Field field = zza.class.getDeclaredField(name);
            field.setAccessible(true);
            return (Map<Integer, String>) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
