package io.sentry.android.ndk;

import app.filelog.FileLogger;

/**
 * The support core's logger: a writes a debug line, b an error line, each with its throwable if
 * any, to c, the file logger the core's start publishes. Before that, lines go nowhere.
 */
public final class SupportLog {
    public static FileLogger c;

    private SupportLog() {
    }

    public static void a(String tag, String message, Throwable e) {
        FileLogger logger = c;
        if (logger != null) {
            logger.log(1, tag, message, e);
        }
    }

    public static void b(String tag, String message, Throwable e) {
        FileLogger logger = c;
        if (logger != null) {
            logger.log(3, tag, message, e);
        }
    }
}
