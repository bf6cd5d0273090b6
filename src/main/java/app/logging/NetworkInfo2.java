package app.logging;

import com.google.android.datatransport.cct.internal.NetworkConnectionInfo;

/**
 * The network an event was logged on; hands on to the CCT backend's NetworkConnectionInfo.
 */
public final class NetworkInfo2 {
    public final NetworkConnectionInfo value;

    public NetworkInfo2(NetworkConnectionInfo value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NetworkInfo2 && value.equals(((NetworkInfo2) o).value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
