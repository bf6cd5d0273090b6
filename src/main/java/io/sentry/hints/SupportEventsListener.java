package io.sentry.hints;

/**
 * The game's listener for support events. Registered on the core's ErrorReporter when the game
 * starts support (billingclient.api.SupportStartTask); while it is there, ErrorReporter's events reach the
 * game: ConfigApplier copies the unread count and the screen state into HelpshiftTitan and
 * PendingTask logs authentication failures.
 */
public final class SupportEventsListener {
}
