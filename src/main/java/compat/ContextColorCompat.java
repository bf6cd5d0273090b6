/*
 * Static forwards to AndroidX ContextCompat for permission checks, device-protected storage
 * contexts and color lookups; the private constructor keeps the class from being instantiated.
 */
package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the code calls. */
public final class ContextColorCompat {
    private ContextColorCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        // Gives PackageManager's granted or denied constant, as ContextCompat returns it.
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }

    public static int getColor(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
