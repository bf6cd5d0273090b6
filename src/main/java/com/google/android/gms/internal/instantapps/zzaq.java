package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzaq implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String[] field1 = null;
        int end = ParcelReader.readObjectHeader(parcel);
        String[] field2 = null;
        String[] field3 = null;
        String[] field4 = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    field1 = ParcelReader.readStringArray(readInt, parcel);
                    break;
                case '\u0002':
                    field2 = ParcelReader.readStringArray(readInt, parcel);
                    break;
                case '\u0003':
                    field3 = ParcelReader.readStringArray(readInt, parcel);
                    break;
                case '\u0004':
                    field4 = ParcelReader.readStringArray(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.enforceDataPosition(end, parcel);
        // Field 4 precedes field 3 in the constructor's argument order.
        return new zzan(field1, field2, field4, field3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzan[i];
    }
}
