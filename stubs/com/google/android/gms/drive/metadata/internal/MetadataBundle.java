// Stand-in for Google Drive for Android (play-services-drive, not served): a set of Drive metadata
// values carried in a bundle.
package com.google.android.gms.drive.metadata.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels just the bundle, unlike the library's MetadataBundle, which writes a numbered
 * safe-parcel field.
 */
public final class MetadataBundle implements Parcelable {
    public static final Parcelable.Creator<MetadataBundle> CREATOR = new Parcelable.Creator<MetadataBundle>() {
        @Override
        public MetadataBundle createFromParcel(Parcel in) {
            return new MetadataBundle(in.readBundle(MetadataBundle.class.getClassLoader()));
        }

        @Override
        public MetadataBundle[] newArray(int size) {
            return new MetadataBundle[size];
        }
    };

    public final Bundle values;

    public MetadataBundle(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }
}
