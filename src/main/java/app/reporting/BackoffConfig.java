/*
 * Mutable backoff delays; cancel resets currentDelay back to initialDelay.
 */
package app.reporting;

public final class BackoffConfig {
   public int initialDelay = 5000;
   public int maxDelay = '\uea60';
   public int currentDelay = 5000;
}
