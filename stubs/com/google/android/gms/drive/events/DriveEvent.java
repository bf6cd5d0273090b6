// Stand-in for Google Drive for Android (play-services-drive, not served): an event the Drive
// service delivers to an app's DriveEventService; its type picks the service method it goes to.
package com.google.android.gms.drive.events;

public interface DriveEvent {
    int getType();
}
