package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.BitmapTeleporter;

import obdeno.ParcelReader;

import java.util.ArrayList;

public final class zzax implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        zzm field8 = null;
        int end = ParcelReader.readObjectHeader(parcel);
        BitmapTeleporter bitmapTeleporter = null;
        String field3 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        ArrayList<String> arrayList = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    bitmapTeleporter = ParcelReader.readParcelable(parcel, readInt, BitmapTeleporter.CREATOR);
                    break;
                case '\u0003':
                    field3 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0004':
                    field4 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0005':
                    field5 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0006':
                    field6 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0007':
                    arrayList = ParcelReader.readStringArrayList(readInt, parcel);
                    break;
                case '\b':
                    field8 = ParcelReader.readParcelable(parcel, readInt, zzm.CREATOR);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.enforceDataPosition(end, parcel);
        return new zzay(bitmapTeleporter, field3, field4, field5, field6, arrayList, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzay[i];
    }
}
