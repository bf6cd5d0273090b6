// Stand-in for Google Drive for Android (play-services-drive, not served): the event of type 7,
// which the event handler only logs.
package com.google.android.gms.drive.events;

public final class zzv implements DriveEvent {
    @Override
    public int getType() {
        return 7;
    }
}
