// Stand-in for Google Drive for Android (play-services-drive, not served): one parent of a Drive
// resource, kept as its resource id (c), local row id (d) and resource type (e).
package com.google.android.gms.drive.metadata.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzq implements Parcelable {
    public static final Parcelable.Creator<zzq> CREATOR = new Parcelable.Creator<zzq>() {
        @Override
        public zzq createFromParcel(Parcel in) {
            return new zzq(in.readString(), in.readLong(), in.readInt());
        }

        @Override
        public zzq[] newArray(int size) {
            return new zzq[size];
        }
    };

    public final String c;
    public final long d;
    public final int e;

    public zzq(String resourceId, long sqlId, int resourceType) {
        this.c = resourceId;
        this.d = sqlId;
        this.e = resourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(c);
        dest.writeLong(d);
        dest.writeInt(e);
    }
}
