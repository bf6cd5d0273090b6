package io.sentry.android.core;

/** The app's name for SentryLogcatAdapter (logcat lines that also become Sentry breadcrumbs). */
public final class c1_2 {
    private c1_2() {}

    public static int b(String tag, String message) {
        return SentryLogcatAdapter.w(tag, message);
    }
}
