package app.games;

import com.google.android.gms.common.data.DataHolder;

/**
 * Adds nothing to ShowTextTask; it only passes the DataHolder up.
 */
public final class MetadataBufferResult extends ShowTextTask {
    public MetadataBufferResult(DataHolder dataHolder) {
        super(dataHolder);
    }
}
