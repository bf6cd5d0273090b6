package io.sentry;

/** Sentry's ILogger under the name the connection gate takes it by. */
public interface m0_2 extends ILogger {
}
