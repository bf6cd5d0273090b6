package timer;

/**
 * The engine's timer: TimedReportTask hands it a time on the game's view, as the other shell tasks
 * hand the engine their values.
 */
public final class EventTimer {
    private EventTimer() {}

    public static native void report(long timestamp);
}
