/*
 * Wraps a DataHolder in the DataHolderResult base with no added behaviour.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;

public final class MetadataBufferResult extends DataHolderResult {
    public MetadataBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
