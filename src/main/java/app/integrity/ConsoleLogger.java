package app.integrity;

import android.webkit.ConsoleMessage;

import io.sentry.android.ndk.SupportLog;

/**
 * Holds the integrity component, made once per process (GooglePlayIntegrityApi makes it), and
 * logs the support pages' console messages (AppChromeClient).
 */
public final class ConsoleLogger {
    public static BillingClientHolder instance;

    private ConsoleLogger() {}

    /**
     * An error or warning from the page goes to the error log, anything else to the debug log.
     */
    public static void log(ConsoleMessage.MessageLevel level, String tag, String message) {
        if (level == ConsoleMessage.MessageLevel.ERROR || level == ConsoleMessage.MessageLevel.WARNING) {
            SupportLog.b(tag, message, null);
        } else {
            SupportLog.a(tag, message, null);
        }
    }
}
