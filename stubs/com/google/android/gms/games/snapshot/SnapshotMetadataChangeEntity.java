// Stand-in for Play Games services (play-services-games, not served): the changes to a saved game's
// metadata: description, played time, cover image (as a teleported bitmap or a URI) and progress.
package com.google.android.gms.games.snapshot;

import android.net.Uri;

import com.google.android.gms.common.data.BitmapTeleporter;

public final class SnapshotMetadataChangeEntity {
    public final String description;
    public final Long playedTimeMillis;
    public final BitmapTeleporter coverImage;
    public final Uri coverImageUri;
    public final Long progressValue;

    public SnapshotMetadataChangeEntity(String description, Long playedTimeMillis, BitmapTeleporter coverImage,
                                        Uri coverImageUri, Long progressValue) {
        this.description = description;
        this.playedTimeMillis = playedTimeMillis;
        this.coverImage = coverImage;
        this.coverImageUri = coverImageUri;
        this.progressValue = progressValue;
    }
}
