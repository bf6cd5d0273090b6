/*
 * Wraps each data holder it receives in a DataHolderResultWrapper and delivers it to the stored
 * result holder, without checking its status code.
 */
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class DataHolderCallback extends BaseResultCallback<Object> {

    public DataHolderCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void H0(DataHolder dataHolder) {
        deliverResult(new DataHolderResultWrapper(dataHolder));
    }
}
