package playservices;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The signing certificates of Google's own packages, the first one the release key. They are
 * read from the table the served play-services-basement keeps (package-private there), so both
 * trust the same keys.
 */
public final class CustomDialogClickListener {
    public static final ByteArrayWrapper[] knownKeys = load();

    private CustomDialogClickListener() {
    }

    private static ByteArrayWrapper[] load() {
        try {
            Field table = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
            table.setAccessible(true);
            Object[] certificates = (Object[]) table.get(null);
            ByteArrayWrapper[] keys = new ByteArrayWrapper[certificates.length];
            for (int i = 0; i < certificates.length; i++) {
                Method data = certificates[i].getClass().getMethod("zzd");
                data.setAccessible(true);
                keys[i] = new CachedBitmap((byte[]) ObjectWrapper.unwrap((IObjectWrapper) data.invoke(certificates[i])));
            }
            return keys;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
