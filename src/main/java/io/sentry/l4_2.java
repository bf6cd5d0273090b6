package io.sentry;

/** The SentryLevel values the code names through this class. */
public final class l4_2 {
    public static final SentryLevel ERROR = SentryLevel.ERROR;

    private l4_2() {
    }
}
