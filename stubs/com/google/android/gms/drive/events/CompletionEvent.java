// Stand-in for Google Drive for Android (play-services-drive, not served): the end of an action
// the app asked Drive to report on (event type 2).
package com.google.android.gms.drive.events;

public final class CompletionEvent implements DriveEvent {
    @Override
    public int getType() {
        return 2;
    }
}
