package app.logging;

import com.google.android.datatransport.cct.internal.ClientInfo;

/**
 * The client that sends a log batch; hands on to the CCT backend's ClientInfo.
 */
public final class ClientInfo2 {
    public final ClientInfo value;

    public ClientInfo2(ClientInfo value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClientInfo2 && value.equals(((ClientInfo2) o).value);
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
