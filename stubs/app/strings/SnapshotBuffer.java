// Stand-in for Play Games services (play-services-games, not served): the saved games of a games
// data holder, one metadata row each.
package app.strings;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;

public final class SnapshotBuffer extends AbstractDataBuffer<SnapshotMetadataRef> {
    public SnapshotBuffer(DataHolder holder) {
        super(holder);
    }

    @Override
    public SnapshotMetadataRef get(int position) {
        return new SnapshotMetadataRef(mDataHolder, position);
    }
}
