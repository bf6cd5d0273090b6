package app.games;

import app.strings.StringTable;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * Provides only a status result object
 */
public final class StatusFromCodeResult implements Result {

    public final Status status; // The operation status

    /**
     * Creates the status wrapper object
     * @param statusCode The status code
     */
    public StatusFromCodeResult(final int statusCode) {
        // This is the same code-to-Status mapping that DataHolderResult applies to a holder's code
        // g.
        status = StringTable.createStatus(statusCode);
    }

    @Override
    public final Status getStatus() {
        return status;
    }
}
