package config;

import androidx.annotation.Nullable;

import com.google.android.datatransport.runtime.EncodedPayload;
import com.google.android.datatransport.runtime.EventInternal;

import java.util.Map;

/**
 * One event for the data transport under the names ConfigBuilder fills: name is the transport name,
 * retries the event code, host the encoded payload, connectTimeout and readTimeout the event's wall
 * and uptime clocks, headers the metadata. It is the transport runtime's EventInternal.
 */
public abstract class Config extends EventInternal {
    public abstract String name();

    @Nullable
    public abstract Integer retries();

    public abstract Host host();

    public abstract long connectTimeout();

    public abstract long readTimeout();

    public abstract Map<String, String> headers();

    @Override
    public String getTransportName() {
        return name();
    }

    @Override
    public Integer getCode() {
        return retries();
    }

    @Override
    public EncodedPayload getEncodedPayload() {
        return host().payload;
    }

    @Override
    public long getEventMillis() {
        return connectTimeout();
    }

    @Override
    public long getUptimeMillis() {
        return readTimeout();
    }

    @Override
    protected Map<String, String> getAutoMetadata() {
        return headers();
    }
}
