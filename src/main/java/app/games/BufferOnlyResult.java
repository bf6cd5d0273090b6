/*
 * Adds nothing to DataHolderResult; status and holder come from the superclass.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class BufferOnlyResult extends DataHolderResult {

    public BufferOnlyResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
