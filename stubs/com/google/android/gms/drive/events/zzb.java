// Stand-in for Google Drive for Android (play-services-drive, not served): the event of type 4,
// which DriveEventService hands to its method a.
package com.google.android.gms.drive.events;

public final class zzb implements DriveEvent {
    @Override
    public int getType() {
        return 4;
    }
}
