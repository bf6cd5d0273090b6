package io.sentry.android.ndk;

import android.util.Log;

/** The app's error log: a line with the exception's stack trace, if any. */
public final class a_2 {
    private a_2() {}

    public static void a(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void b(String tag, String message, Throwable e) {
        Log.w(tag, message, e);
    }
}
