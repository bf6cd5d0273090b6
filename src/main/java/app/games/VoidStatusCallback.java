/*
 * Ignores the boolean flag and delivers a StatusFailureResult built only from the status code,
 * with a null message, to the stored result holder.
 */
package app.games;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class VoidStatusCallback extends BaseResultCallback<Object> {

    public VoidStatusCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void c(int statusCode, boolean flag) {
        deliverResult(new StatusFailureResult(new Status(statusCode, null)));
    }
}
