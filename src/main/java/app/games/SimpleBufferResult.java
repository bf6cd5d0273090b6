/*
 * Adds nothing to DataHolderResult; status and holder come from the superclass.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class SimpleBufferResult extends DataHolderResult {

    public SimpleBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
