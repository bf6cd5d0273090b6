package io.sentry.android.core.internal.util;

import android.content.Context;

import io.sentry.SentryOptions;
import io.sentry.android.core.BuildInfoProvider;

/**
 * Sentry's SentryFrameMetricsCollector under its renamed name. The collector is final, so this
 * holds one and hands on to it; the collector takes its Choreographer on its own thread.
 */
public final class q_2 {
    public final SentryFrameMetricsCollector collector;

    public q_2(Context context, SentryOptions options, BuildInfoProvider buildInfoProvider) {
        this.collector = new SentryFrameMetricsCollector(context, options, buildInfoProvider);
    }
}
