package app.games;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Provides only a status result object
 */
public final class StatusOnlyResult implements Result {

    /**
     * The result status
     */
    public final Status status;

    /**
     * Creates the status wrapper object
     */
    public StatusOnlyResult(final Status status) {
        // The status is stored as given, and getStatus returns that same instance.
        this.status = status;
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
