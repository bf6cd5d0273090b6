/*
 * Stands for a parcelable of Play services' Instant Apps client (play-services-instantapps, not
 * served). It holds the fields the app's creator (zzax) reads and writes
 * them under the same field ids, so a value round-trips through a parcel.
 */
package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public final class zzay extends AbstractSafeParcelable {
    public static final Parcelable.Creator<zzay> CREATOR = new zzax();

    public final BitmapTeleporter icon;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final ArrayList<String> names;
    public final zzm entry;

    public zzay(BitmapTeleporter icon, String field3, String field4, String field5, String field6, ArrayList<String> names, zzm entry) {
        this.icon = icon;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.names = names;
        this.entry = entry;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 2, icon, flags, false);
        SafeParcelWriter.writeString(parcel, 3, field3, false);
        SafeParcelWriter.writeString(parcel, 4, field4, false);
        SafeParcelWriter.writeString(parcel, 5, field5, false);
        SafeParcelWriter.writeString(parcel, 6, field6, false);
        SafeParcelWriter.writeStringList(parcel, 7, names, false);
        SafeParcelWriter.writeParcelable(parcel, 8, entry, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
