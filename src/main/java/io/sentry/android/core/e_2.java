package io.sentry.android.core;

import app.frames.AcceptCancelCallback;

/**
 * Sentry's activity frames tracker as FrameMetricsRemover stops it on the main thread: a is its
 * frame-metrics aggregator, whose recorder a holds the tracked activities.
 */
public final class e_2 {
    public final Aggregator a;

    public e_2(Aggregator aggregator) {
        a = aggregator;
    }

    /** The frame-metrics aggregator: a is the recorder for this API level. */
    public static final class Aggregator {
        public final AcceptCancelCallback a;

        public Aggregator(AcceptCancelCallback recorder) {
            a = recorder;
        }
    }
}
