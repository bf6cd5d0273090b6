// Stand-in for Google Drive for Android (play-services-drive, not served): a query's sort order, the
// fields it sorts by and whether folders come first.
package com.google.android.gms.drive.query;

import com.google.android.gms.drive.query.internal.zzf;

import java.util.List;

public final class SortOrder {
    public final List<zzf> sortingFields;
    public final boolean sortFolderFirst;

    public SortOrder(List<zzf> sortingFields, boolean sortFolderFirst) {
        this.sortingFields = sortingFields;
        this.sortFolderFirst = sortFolderFirst;
    }
}
