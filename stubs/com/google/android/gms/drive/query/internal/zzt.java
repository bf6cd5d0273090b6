// Stand-in for Google Drive for Android (play-services-drive, not served): a query filter with no
// fields.
package com.google.android.gms.drive.query.internal;

public final class zzt {
}
