// Stand-in for Google Drive for Android (play-services-drive, not served): a change to the Drive
// resource it names (event type 1), with flags saying what changed.
package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveId;

public final class ChangeEvent implements DriveEvent {
    public final DriveId driveId;
    public final int changeFlags;

    public ChangeEvent(DriveId driveId, int changeFlags) {
        this.driveId = driveId;
        this.changeFlags = changeFlags;
    }

    @Override
    public int getType() {
        return 1;
    }
}
