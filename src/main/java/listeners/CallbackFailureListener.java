/*
 * Turns a failed integrity task into the callback's error call, with a code and the exception's
 * message.
 */
package listeners;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.play.core.integrity.model.IntegrityErrorCode;
import com.sellerex.titan.googleplay.integrityapi.GooglePlayIntegrityApi$Callback;

/** Reports a failed integrity request to the callback: the error code and the message. */
public final class CallbackFailureListener implements OnFailureListener {
    public final GooglePlayIntegrityApi$Callback callback;

    public CallbackFailureListener(GooglePlayIntegrityApi$Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Exception e) {
        // An ApiException carries its own status code; any other exception is reported as
        // IntegrityErrorCode.INTERNAL_ERROR. The message passed on is null when the exception has
        // none.
        int code = e instanceof ApiException ? ((ApiException) e).getStatusCode() : IntegrityErrorCode.INTERNAL_ERROR;
        callback.error(code, e.getMessage());
    }
}
