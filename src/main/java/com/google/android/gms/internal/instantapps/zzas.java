package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzas implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readObjectHeader(parcel);
        String field2 = null;
        String field4 = null;
        String field5 = null;
        String field6 = null;
        String field9 = null;
        String field7 = null;
        String field8 = null;
        int field3 = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0002':
                    field2 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0003':
                    field3 = ParcelReader.readInt(readInt, parcel);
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
                    field7 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\b':
                    field8 = ParcelReader.readString(readInt, parcel);
                    break;
                case '\t':
                    field9 = ParcelReader.readString(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.enforceDataPosition(end, parcel);
        // Field 9 precedes fields 7 and 8 in the constructor's argument order.
        return new zzap(field2, field3, field4, field5, field6, field9, field7, field8);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzap[i];
    }
}
