/*
 * Adds nothing to DataHolderResult; holder and status pass through unchanged.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class PlainBufferResult extends DataHolderResult {

    public PlainBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
