// Stand-in for Google Drive for Android (play-services-drive, not served): one field of a query's
// sort order, by field name and direction.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzf implements Parcelable {
    public static final Parcelable.Creator<zzf> CREATOR = new Parcelable.Creator<zzf>() {
        @Override
        public zzf createFromParcel(Parcel in) {
            return new zzf(in.readString(), in.readInt() != 0);
        }

        @Override
        public zzf[] newArray(int size) {
            return new zzf[size];
        }
    };

    public final String fieldName;
    public final boolean ascending;

    public zzf(String fieldName, boolean ascending) {
        this.fieldName = fieldName;
        this.ascending = ascending;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fieldName);
        dest.writeInt(ascending ? 1 : 0);
    }
}
