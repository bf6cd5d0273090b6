package app.logging;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * One batch of log events for upload: its clocks, the client, the log source by number or name,
 * the events and the quality of service asked for (the CCT backend's LogRequest).
 */
public abstract class LogRequest {
    public abstract long getRequestTimeMs();

    public abstract long getRequestUptimeMs();

    @Nullable
    public abstract ClientInfo2 getClientInfo();

    @Nullable
    public abstract Integer getLogSource();

    @Nullable
    public abstract String getLogSourceName();

    @Nullable
    public abstract List<LogEvent> getLogEvents();

    @Nullable
    public abstract QosInfo getQosTier();
}
