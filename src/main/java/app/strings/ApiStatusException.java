/*
 * Wraps a Status in a ResolvableApiException, adding no fields or behaviour of its own.
 */
package app.strings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ResolvableApiException;

public final class ApiStatusException extends ResolvableApiException {
    public ApiStatusException(Status status) {
        super(status);
    }
}
