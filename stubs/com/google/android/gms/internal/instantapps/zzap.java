/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzas) reads and writes
 * them under the same field ids, so a value round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzap extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzap> CREATOR = new zzas();

    public final String field2;
    public final int field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field9;
    public final String field7;
    public final String field8;

    public zzap(String field2, int field3, String field4, String field5, String field6, String field9, String field7, String field8) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field9 = field9;
        this.field7 = field7;
        this.field8 = field8;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, field2, false);
        SafeParcelWriter.writeInt(parcel, 3, field3);
        SafeParcelWriter.writeString(parcel, 4, field4, false);
        SafeParcelWriter.writeString(parcel, 5, field5, false);
        SafeParcelWriter.writeString(parcel, 6, field6, false);
        SafeParcelWriter.writeString(parcel, 7, field7, false);
        SafeParcelWriter.writeString(parcel, 8, field8, false);
        SafeParcelWriter.writeString(parcel, 9, field9, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
