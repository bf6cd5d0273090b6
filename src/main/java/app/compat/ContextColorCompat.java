package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** ContextCompat under the name the device-flag reader calls. */
public final class ContextColorCompat {
    private ContextColorCompat() {
    }

    public static Context createDeviceProtectedStorageContext(Context context) {
        return ContextCompat.createDeviceProtectedStorageContext(context);
    }
}
