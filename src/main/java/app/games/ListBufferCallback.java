/*
 * Delivers each data holder it receives, wrapped in a SimpleDataHolderResult, to the stored result
 * holder; the status code is not checked here.
 */
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class ListBufferCallback extends BaseResultCallback<Object> {

    public ListBufferCallback(BaseImplementation.ResultHolder<Object> resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void zzb(DataHolder dataHolder) {
        deliverResult(new SimpleDataHolderResult(dataHolder));
    }
}
