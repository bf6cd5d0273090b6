// Stand-in for Google Drive for Android (play-services-drive, not served): the parcelable holder of
// one query filter.
package com.google.android.gms.drive.query.internal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds any one Parcelable filter; the library's FilterHolder keeps a typed field per filter kind.
 */
public final class FilterHolder implements Parcelable {
    public static final Parcelable.Creator<FilterHolder> CREATOR = new Parcelable.Creator<FilterHolder>() {
        @Override
        public FilterHolder createFromParcel(Parcel in) {
            return new FilterHolder(in.readParcelable(FilterHolder.class.getClassLoader()));
        }

        @Override
        public FilterHolder[] newArray(int size) {
            return new FilterHolder[size];
        }
    };

    public final Parcelable filter;

    public FilterHolder(Parcelable filter) {
        this.filter = filter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(filter, flags);
    }
}
