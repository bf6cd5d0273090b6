/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzv) reads and writes
 * them under the same field ids, so a value round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A safe-parcel object holding fifteen values that the constructor stores as given; writeToParcel
 * puts each under its own field id from 2 to 17, skipping 1 and 7, and writes thirdInt under 16,
 * after extras under 15.
 */
public final class zzw extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzw> CREATOR = new zzv();

    public final int firstInt;
    public final String firstString;
    public final boolean firstFlag;
    public final Intent firstIntent;
    public final Intent secondIntent;
    public final zzf appInfo;
    public final zzap summary;
    public final boolean secondFlag;
    public final byte[] firstBytes;
    public final String secondString;
    public final int secondInt;
    public final int thirdInt;
    public final String thirdString;
    public final byte[] secondBytes;
    public final Bundle extras;

    public zzw(int firstInt, String firstString, boolean firstFlag, Intent firstIntent, Intent secondIntent, zzf appInfo, zzap summary, boolean secondFlag, byte[] firstBytes, String secondString, int secondInt, int thirdInt, String thirdString, byte[] secondBytes, Bundle extras) {
        this.firstInt = firstInt;
        this.firstString = firstString;
        this.firstFlag = firstFlag;
        this.firstIntent = firstIntent;
        this.secondIntent = secondIntent;
        this.appInfo = appInfo;
        this.summary = summary;
        this.secondFlag = secondFlag;
        this.firstBytes = firstBytes;
        this.secondString = secondString;
        this.secondInt = secondInt;
        this.thirdInt = thirdInt;
        this.thirdString = thirdString;
        this.secondBytes = secondBytes;
        this.extras = extras;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 2, firstInt);
        SafeParcelWriter.writeString(parcel, 3, firstString, false);
        SafeParcelWriter.writeBoolean(parcel, 4, firstFlag);
        SafeParcelWriter.writeParcelable(parcel, 5, firstIntent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 6, secondIntent, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 8, appInfo, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 9, summary, flags, false);
        SafeParcelWriter.writeBoolean(parcel, 10, secondFlag);
        SafeParcelWriter.writeByteArray(parcel, 11, firstBytes, false);
        SafeParcelWriter.writeString(parcel, 12, secondString, false);
        SafeParcelWriter.writeInt(parcel, 13, secondInt);
        SafeParcelWriter.writeString(parcel, 14, thirdString, false);
        SafeParcelWriter.writeBundle(parcel, 15, extras, false);
        SafeParcelWriter.writeInt(parcel, 16, thirdInt);
        SafeParcelWriter.writeByteArray(parcel, 17, secondBytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
