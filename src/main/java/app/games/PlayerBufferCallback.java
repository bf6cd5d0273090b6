/*
 * Hands each received data holder to a new GameBufferResult, which reads and closes it, then
 * delivers that result to the stored holder.
 */
package app.games;

import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.data.DataHolder;

public final class PlayerBufferCallback extends BaseResultCallback<Object> {

    public PlayerBufferCallback(BaseImplementation.ResultHolder resultHolder) {
        super(resultHolder);
    }

    @Override
    public final void j1(DataHolder dataHolder) {
        deliverResult(new GameBufferResult(dataHolder));
    }
}
