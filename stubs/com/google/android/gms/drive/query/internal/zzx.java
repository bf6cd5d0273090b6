// Stand-in for Google Drive for Android (play-services-drive, not served): a query filter made of one
// text value.
package com.google.android.gms.drive.query.internal;

public final class zzx {
    public final String value;

    public zzx(String value) {
        this.value = value;
    }
}
