// Stand-in for Play Games services (play-services-games, not served): the metadata of one saved
// game, a row of a games data holder.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class SnapshotMetadataRef extends DataBufferRef {
    public SnapshotMetadataRef(DataHolder holder, int row) {
        super(holder, row);
    }
}
