// Stand-in for Google Drive for Android (play-services-drive, not served): the id of a Drive
// resource, made of its resource id, its local row id, the instance it belongs to and its type.
package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcels its four values as plain entries that CREATOR reads back in the same order, unlike the
 * Drive library's DriveId, which writes a safe-parcel object with numbered fields.
 */
public final class DriveId implements Parcelable {
    public static final Parcelable.Creator<DriveId> CREATOR = new Parcelable.Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel in) {
            return new DriveId(in.readString(), in.readLong(), in.readLong(), in.readInt());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    public final String resourceId;
    public final long sqlId;
    public final long instanceId;
    public final int resourceType;

    public DriveId(String resourceId, long sqlId, long instanceId, int resourceType) {
        this.resourceId = resourceId;
        this.sqlId = sqlId;
        this.instanceId = instanceId;
        this.resourceType = resourceType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof DriveId)) {
            return false;
        }
        DriveId other = (DriveId) o;
        return sqlId == other.sqlId && instanceId == other.instanceId && resourceType == other.resourceType
                && (resourceId == null ? other.resourceId == null : resourceId.equals(other.resourceId));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{resourceId, sqlId, instanceId, resourceType});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
        dest.writeLong(sqlId);
        dest.writeLong(instanceId);
        dest.writeInt(resourceType);
    }
}
