/*
 * Wraps a transport event's EncodedPayload so that Config.host() has a value type, with equality,
 * hashing and text all taken from the payload.
 */
package config;

import com.google.android.datatransport.runtime.EncodedPayload;

/**
 * An event's encoded payload; hands on to the transport runtime's EncodedPayload.
 */
public final class Host {
    public final EncodedPayload payload;

    public Host(EncodedPayload payload) {
        this.payload = payload;
    }

    @Override
    public boolean equals(Object o) {
        // A null or non-Host argument is unequal; otherwise hosts are equal exactly when their
        // payloads are.
        return o instanceof Host && payload.equals(((Host) o).payload);
    }

    @Override
    public int hashCode() {
        // Matches equals, so hosts with equal payloads hash alike in maps and sets.
        return payload.hashCode();
    }

    @Override
    public String toString() {
        return payload.toString();
    }
}
