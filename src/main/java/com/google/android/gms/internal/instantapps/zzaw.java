package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzaw implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] field6 = null;
        int end = ParcelReader.readObjectHeader(parcel);
        String field1 = null;
        String field3 = null;
        String field4 = null;
        int field2 = 0;
        long field5 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    field1 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0002':
                    field2 = ParcelReader.readInt(readInt, parcel);
                    break;
                case '\u0003':
                    field3 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0004':
                    field4 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0005':
                    field5 = ParcelReader.readLong(readInt, parcel);
                    break;
                case '\u0006':
                    field6 = ParcelReader.readByteArray(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.enforceDataPosition(end, parcel);
        return new zzat(field1, field2, field3, field4, field5, field6);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzat[i];
    }
}
