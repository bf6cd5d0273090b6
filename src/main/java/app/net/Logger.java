package app.net;

import io.sentry.android.ndk.SupportLog;

/**
 * Log lines of the support core's downloader and store migration, under one tag, through the
 * core's logger: a line with an error goes at error level.
 */
public final class Logger {
    public final String tag = "Support_Store";

    public final void a(String message, Throwable error) {
        if (error == null) {
            SupportLog.a(tag, message, null);
        } else {
            SupportLog.b(tag, message, error);
        }
    }
}
