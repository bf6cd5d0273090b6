/*
 * Turns two DataHolder callbacks, a1 and c0, into the same SimpleBufferResult and hands it to the
 * holder given at construction through deliverResult.
 */
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class ResultCallback extends BaseResultCallback<Object> {
    public ResultCallback(BaseImplementation.ResultHolder<Object> callback) {
        super(callback);
    }

    @Override
    public final void a1(DataHolder dataHolder) {
        this.deliverResult(new SimpleBufferResult(dataHolder));
    }

    @Override
    public final void c0(DataHolder dataHolder) {
        this.deliverResult(new SimpleBufferResult(dataHolder));
    }
}
