/*
 * The superclass takes the status from the holder's code before any read. When rows exist, row 0
 * is copied into an entity that is not stored.
 */
package app.games;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

/**
 * Result built from a snapshot metadata data holder, which is closed afterwards
 */
public final class SnapshotMetadataResult extends DataHolderResult {


    public SnapshotMetadataResult(DataHolder holder) {
        super(holder);

        try {
            // Zero rows skip the copy, since row 0 would not exist.
            if (holder.getCount() > 0) {
                SnapshotMetadataRef snapshot = new SnapshotMetadataRef(holder, 0);

                new SnapshotMetadataEntity(snapshot);
            }
        }
        finally {
            // The holder is closed even if the copy throws.
            holder.close();
        }
    }
}
