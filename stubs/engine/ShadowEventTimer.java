/*
 * Stands for the engine's timer (timer.EventTimer's native): reports the time it is handed (see
 * Engine).
 */
package engine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import timer.EventTimer;

@Implements(EventTimer.class)
public class ShadowEventTimer {
    @Implementation
    protected static void report(long timestamp) {
        Engine.record("EventTimer.report", timestamp);
    }
}
