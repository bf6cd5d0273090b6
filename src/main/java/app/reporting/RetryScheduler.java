package app.reporting;

import app.config2.ConfigStore;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Polls the unread count on the core's single background thread. Each poll schedules the next:
 * after a 2xx answer at the initial delay, after a failure at twice the last delay up to maxDelay.
 * ReplayController opens and closes it through closed and dispatching; a poll that finds it
 * closed, or the user signed out, schedules nothing more.
 */
public final class RetryScheduler {
    public final ApiRequester api;
    public final ConfigStore options;
    public final BackoffConfig backoff;
    public final ScheduledThreadPoolExecutor executorService;
    public volatile boolean closed;
    public volatile boolean dispatching;

    public RetryScheduler(ApiRequester api, ConfigStore options, BackoffConfig backoff, ScheduledThreadPoolExecutor executorService) {
        this.api = api;
        this.options = options;
        this.backoff = backoff;
        this.executorService = executorService;
    }

    public final void scheduleWithBackoff(long delayMillis) {
        if (closed) {
            return;
        }
        executorService.schedule(this::poll, delayMillis, TimeUnit.MILLISECONDS);
    }

    final void poll() {
        if (closed) {
            return;
        }
        if (!options.isActive()) {
            dispatching = false;
            return;
        }
        int code = api.getStatusCode();
        synchronized (this) {
            if (code >= 200 && code < 300) {
                backoff.currentDelay = backoff.initialDelay;
            } else {
                backoff.currentDelay = Math.min(backoff.currentDelay * 2, backoff.maxDelay);
            }
        }
        scheduleWithBackoff(backoff.currentDelay);
    }
}
