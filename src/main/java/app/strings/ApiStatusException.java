package app.strings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.u_2;

/**
 * Passes the given Status unchanged to the superclass constructor.
 */
public final class ApiStatusException extends u_2 {
    public ApiStatusException(Status status) {
        super(status);
    }
}
