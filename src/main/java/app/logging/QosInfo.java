package app.logging;

import com.google.android.datatransport.cct.internal.QosTier;

/**
 * The quality of service a log batch asks for; hands on to the CCT backend's QosTier.
 */
public final class QosInfo {
    public final QosTier value;

    public QosInfo(QosTier value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QosInfo && value.equals(((QosInfo) o).value);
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
