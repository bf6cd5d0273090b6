package io.sentry;

/** The SentryOptions of a hub, as the code hands them on. */
public final class w4_2 {
    public final SentryOptions options;

    public w4_2(SentryOptions options) {
        this.options = options;
    }
}
