package io.sentry.android.core;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

/**
 * SentryLogcatAdapter under the name the code logs through: each call writes to logcat and leaves a
 * breadcrumb. b is debug, c error with a throwable, d warning, e warning with a throwable, f wtf;
 * a only leaves the breadcrumb.
 */
public final class c1_2 {
    private c1_2() {
    }

    public static void a(String tag, SentryLevel level, String message, Throwable throwable) {
        Breadcrumb breadcrumb = new Breadcrumb();
        breadcrumb.setCategory(tag);
        breadcrumb.setLevel(level);
        breadcrumb.setMessage(message);
        if (throwable != null) {
            breadcrumb.setData("throwable", String.valueOf(throwable));
        }
        Sentry.addBreadcrumb(breadcrumb);
    }

    public static int b(String tag, String message) {
        return SentryLogcatAdapter.d(tag, message);
    }

    public static int c(String tag, String message, Throwable throwable) {
        return SentryLogcatAdapter.e(tag, message, throwable);
    }

    public static int d(String tag, String message) {
        return SentryLogcatAdapter.w(tag, message);
    }

    public static int e(String tag, String message, Throwable throwable) {
        return SentryLogcatAdapter.w(tag, message, throwable);
    }

    public static int f(String tag, String message, Throwable throwable) {
        return SentryLogcatAdapter.wtf(tag, message, throwable);
    }
}
