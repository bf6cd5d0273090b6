/*
 * Log severities, each paired with the Sentry level of the same name; NONE carries null instead of
 * a level.
 */
package app.bridge2;

import io.sentry.SentryLevel;

public enum LogLevel {
    NONE(null),
    DEBUG(SentryLevel.DEBUG),
    INFO(SentryLevel.INFO),
    WARNING(SentryLevel.WARNING),
    ERROR(SentryLevel.ERROR),
    FATAL(SentryLevel.FATAL);

    public final SentryLevel sentryLevel;

    LogLevel(SentryLevel sentryLevel) {
        this.sentryLevel = sentryLevel;
    }
}
