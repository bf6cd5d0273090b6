/*
 * Passes its DataHolder to DataHolderResult, adding no fields or logic.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class PlayerBufferResult extends DataHolderResult {
    public PlayerBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
