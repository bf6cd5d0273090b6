/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzaw) reads and
 * writes them under the same field ids, so a field3 round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzat extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzat> CREATOR = new zzaw();

    public final String field1;
    public final int field2;
    public final String field3;
    public final String field4;
    public final long field5;
    public final byte[] field6;

    public zzat(String field1, int field2, String field3, String field4, long field5, byte[] field6) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 1, field1, false);
        SafeParcelWriter.writeInt(parcel, 2, field2);
        SafeParcelWriter.writeString(parcel, 3, field3, false);
        SafeParcelWriter.writeString(parcel, 4, field4, false);
        SafeParcelWriter.writeLong(parcel, 5, field5);
        SafeParcelWriter.writeByteArray(parcel, 6, field6, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
