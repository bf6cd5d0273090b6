package io.sentry.android.core.internal.util;

import android.content.Context;

import io.sentry.ILogger;

/** Sentry's ConnectivityChecker under the name the connection gate asks it by. */
public final class d_2 {
    private d_2() {
    }

    public static ConnectivityChecker.Status a(Context context, ILogger logger) {
        return ConnectivityChecker.getConnectionStatus(context, logger);
    }
}
