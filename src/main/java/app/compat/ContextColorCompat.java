package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Context helpers; hand on to androidx ContextCompat.
 */
public final class ContextColorCompat {
    private ContextColorCompat() {
    }

    /** A context on device-protected storage, or null where the platform has none. */
    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}
