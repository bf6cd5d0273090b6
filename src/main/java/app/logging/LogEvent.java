package app.logging;

import androidx.annotation.Nullable;

/**
 * One event of a batched log upload: its wall and uptime clocks, event code, payload (bytes or
 * JSON), time zone offset and the network it was logged on (the CCT backend's LogEvent).
 */
public abstract class LogEvent {
    public abstract long getEventTimeMs();

    @Nullable
    public abstract Integer getEventCode();

    public abstract long getEventUptimeMs();

    @Nullable
    public abstract byte[] getSourceExtension();

    @Nullable
    public abstract String getSourceExtensionJsonProto3();

    public abstract long getTimezoneOffsetSeconds();

    @Nullable
    public abstract NetworkInfo2 getNetworkInfo();
}
