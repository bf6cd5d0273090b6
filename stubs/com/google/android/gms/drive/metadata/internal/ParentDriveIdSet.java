// Stand-in for Google Drive for Android (play-services-drive, not served): the parents of one
// Drive resource (c), cached in a data holder's metadata bundle.
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParentDriveIdSet implements Parcelable {
    public static final Parcelable.Creator<ParentDriveIdSet> CREATOR = new Parcelable.Creator<ParentDriveIdSet>() {
        @Override
        public ParentDriveIdSet createFromParcel(Parcel in) {
            ParentDriveIdSet set = new ParentDriveIdSet();
            in.readTypedList(set.c, zzq.CREATOR);
            return set;
        }

        @Override
        public ParentDriveIdSet[] newArray(int size) {
            return new ParentDriveIdSet[size];
        }
    };

    public final List<zzq> c = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(c);
    }
}
