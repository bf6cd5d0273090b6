// Stand-in for Google Drive for Android (play-services-drive, not served): a query filter made of
// one held filter.
package com.google.android.gms.drive.query.internal;

public final class zzv {
    public final FilterHolder filterHolder;

    public zzv(FilterHolder filterHolder) {
        this.filterHolder = filterHolder;
    }
}
