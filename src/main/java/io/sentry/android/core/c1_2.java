package io.sentry.android.core;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import io.sentry.SentryLevel;

/**
 * The breadcrumb half of SentryLogcatAdapter, which the library keeps private: a only leaves the
 * breadcrumb, and its caller writes to logcat itself. The logging calls name SentryLogcatAdapter.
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
}
