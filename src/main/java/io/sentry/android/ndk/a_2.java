package io.sentry.android.ndk;

import android.util.Log;

import app.filelog.FileLogger;

/**
 * The support core's log: a is a debug line, b an error line with the exception's stack trace, if
 * any. Once Telemetry.init has set c, lines go to it (logcat and the debug log file, or nowhere
 * when the core's logging is off); before that, to logcat.
 */
public final class a_2 {
    public static FileLogger c;

    private a_2() {}

    public static void a(String tag, String message, Throwable e) {
        FileLogger logger = c;
        if (logger != null) {
            logger.log(1, tag, message, e);
        } else {
            Log.d(tag, message, e);
        }
    }

    public static void b(String tag, String message, Throwable e) {
        FileLogger logger = c;
        if (logger != null) {
            logger.log(3, tag, message, e);
        } else {
            Log.e(tag, message, e);
        }
    }
}
