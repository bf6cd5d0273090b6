package app.games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Provides only a status result object
 */
public final class StatusFailureResult implements Result {

    public final Status status;

    /**
     * Creates the status wrapper object
     */
    public StatusFailureResult(final Status status) {
        // The status is stored as given; the class name does not limit its code.
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
