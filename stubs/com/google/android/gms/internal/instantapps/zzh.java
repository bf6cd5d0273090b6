/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzk) reads and writes
 * them under the same field ids, so a value round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class zzh extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzh> CREATOR = new zzk();

    public final String firstString;
    public final String secondString;
    public final String[] strings;
    public final int[] ints;
    public final int count;
    public final byte[] bytes;
    public final boolean flag;

    public zzh(String firstString, String secondString, String[] strings, int[] ints, int count, byte[] bytes, boolean flag) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.strings = strings;
        this.ints = ints;
        this.count = count;
        this.bytes = bytes;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, firstString, false);
        SafeParcelWriter.writeString(parcel, 4, secondString, false);
        SafeParcelWriter.writeStringArray(parcel, 5, strings, false);
        SafeParcelWriter.writeInt(parcel, 6, count);
        SafeParcelWriter.writeByteArray(parcel, 7, bytes, false);
        SafeParcelWriter.writeIntArray(parcel, 8, ints, false);
        SafeParcelWriter.writeBoolean(parcel, 9, flag);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
