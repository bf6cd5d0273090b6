// Stand-in for Google Drive for Android (play-services-drive, not served): the common type of the
// listeners an app registers for Drive events (ChangeListener, CompletionListener ...).
package app.drive.events;

public interface DriveEventListener {
}
