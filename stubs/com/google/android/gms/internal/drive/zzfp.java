// Stand-in for Google Drive for Android (play-services-drive, not served): the wrapper a Drive
// event arrives in; zzat gives the event.
package com.google.android.gms.internal.drive;

import com.google.android.gms.drive.events.DriveEvent;

public final class zzfp {
    private final DriveEvent event;

    public zzfp(DriveEvent event) {
        this.event = event;
    }

    public DriveEvent zzat() {
        return event;
    }
}
