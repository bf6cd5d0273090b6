// Stand-in for Play Games services (play-services-games, not served): a saved game, its metadata
// and its contents.
package com.google.android.gms.games.snapshot;

public final class SnapshotEntity {
    public final SnapshotMetadataEntity metadata;
    public final SnapshotContentsEntity contents;

    public SnapshotEntity(SnapshotMetadataEntity metadata, SnapshotContentsEntity contents) {
        this.metadata = metadata;
        this.contents = contents;
    }
}
