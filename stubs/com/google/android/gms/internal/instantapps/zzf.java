/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzi) reads and writes
 * them under the same field ids, so a value round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class zzf extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzf> CREATOR = new zzi();

    public final String firstString;
    public final String secondString;
    public final ArrayList<zzap> summaries;
    public final ArrayList<zzh> detailsList;
    public final ArrayList<zzat> extraInfos;
    public final int count;
    public final byte[] firstBytes;
    public final PackageInfo packageInfo;
    public final byte[] secondBytes;

    public zzf(String firstString, String secondString, ArrayList<zzap> summaries, ArrayList<zzh> detailsList, ArrayList<zzat> extraInfos, int count, byte[] firstBytes, PackageInfo packageInfo, byte[] secondBytes) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.summaries = summaries;
        this.detailsList = detailsList;
        this.extraInfos = extraInfos;
        this.count = count;
        this.firstBytes = firstBytes;
        this.packageInfo = packageInfo;
        this.secondBytes = secondBytes;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, firstString, false);
        SafeParcelWriter.writeString(parcel, 3, secondString, false);
        SafeParcelWriter.writeTypedList(parcel, 5, summaries, false);
        SafeParcelWriter.writeTypedList(parcel, 6, detailsList, false);
        SafeParcelWriter.writeInt(parcel, 7, count);
        SafeParcelWriter.writeByteArray(parcel, 8, firstBytes, false);
        SafeParcelWriter.writeParcelable(parcel, 9, packageInfo, flags, false);
        SafeParcelWriter.writeTypedList(parcel, 11, extraInfos, false);
        SafeParcelWriter.writeByteArray(parcel, 12, secondBytes, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
