package app.ndk.bridge;

import app.bridge.ErrorReporter;
import app.bridge.ReportTask;
import app.config2.ConfigStore;
import app.executor.ExecutorServiceAdapter;
import app.executor.TaskDispatcher;
import app.prefs2.JsonPrefs;
import app.reporting.ApiRequester;

/**
 * Answers the game's unread-count requests (ThrottledTask): either fetches the count (cache) on
 * the transport's pool and reports it through bridge.ReportTask, or, inside the throttle interval,
 * reports the stored count (metrics) at once. Both end in the same event on client.
 */
public final class NativeStatusReporter {
    public final JsonPrefs store;
    public final ApiRequester cache;
    public final ConfigStore metrics;
    public final ErrorReporter client;
    /**
     * The dispatcher's two-thread pool, which CacheManager builds as an ExecutorServiceAdapter.
     */
    public final ExecutorServiceAdapter transport;

    public NativeStatusReporter(JsonPrefs store, ApiRequester cache, ConfigStore metrics, ErrorReporter client, TaskDispatcher dispatcher) {
        this.store = store;
        this.cache = cache;
        this.metrics = metrics;
        this.client = client;
        this.transport = (ExecutorServiceAdapter) dispatcher.lightExecutor;
    }

    /**
     * Reports the stored count, marked as not fetched, through bridge.ReportTask's status event.
     */
    public final void reportStatus() {
        ReportTask.postStatus(this, true);
    }
}
