package compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** The app's name for androidx ContextCompat: hands on to it. */
public final class ContextColorCompat {
    private ContextColorCompat() {}

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
