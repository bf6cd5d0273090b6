// Stand-in for Google Drive for Android (play-services-drive, not served): the contents of a Drive
// file opened for a saved game. No member is read by the copies in this tree.
package com.google.android.gms.drive;

public final class Contents {
}
