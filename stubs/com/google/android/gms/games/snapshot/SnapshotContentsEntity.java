// Stand-in for Play Games services (play-services-games, not served): the contents of a saved
// game, over the Drive contents that hold them.
package com.google.android.gms.games.snapshot;

import com.google.android.gms.drive.Contents;

public final class SnapshotContentsEntity {
    public final Contents contents;

    public SnapshotContentsEntity(Contents contents) {
        this.contents = contents;
    }
}
