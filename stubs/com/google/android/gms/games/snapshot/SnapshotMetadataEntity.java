// Stand-in for Play Games services (play-services-games, not served): the metadata of a saved game
// copied out of its data holder. No member of it is read by the copies in this tree, so the copy
// holds none.
package com.google.android.gms.games.snapshot;

public final class SnapshotMetadataEntity {
    public SnapshotMetadataEntity(SnapshotMetadataRef metadata) {
    }
}
