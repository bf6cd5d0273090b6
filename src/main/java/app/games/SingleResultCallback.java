/*
 * Turns the f1 DataHolder callback into a DataHolderOnlyResult and passes it to the holder given
 * at construction through deliverResult.
 */
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class SingleResultCallback extends BaseResultCallback<Object> {
    public SingleResultCallback(BaseImplementation.ResultHolder<Object> callback) {
        super(callback);
    }

    @Override
    public final void f1(DataHolder dataHolder) {
        this.deliverResult(new DataHolderOnlyResult(dataHolder));
    }
}
