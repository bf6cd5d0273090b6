package app.crash;

import io.sentry.android.ndk.SupportLog;

/**
 * Set as the default handler while the debug log file is written: logs the uncaught exception
 * through the support core's logger, so it reaches the file, then hands it to the handler that was
 * the default before (if any).
 */
public final class ChainedExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler previous;

    public ChainedExceptionHandler(Thread.UncaughtExceptionHandler previous) {
        this.previous = previous;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        SupportLog.b("Support_Crash", "Uncaught exception on thread " + thread.getName(), error);
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
