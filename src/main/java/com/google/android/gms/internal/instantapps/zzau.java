package com.google.android.gms.internal.instantapps;

import android.os.Parcel;
import android.os.Parcelable;

import obdeno.ParcelReader;

public final class zzau implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String label = null;
        int end = ParcelReader.readObjectHeader(parcel);
        boolean cached = false;
        boolean hidden = false;
        boolean pinned = false;
        boolean locked = false;
        boolean visible = false;
        boolean enabled = false;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    enabled = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0002':
                    label = ParcelReader.readString(readInt, parcel);
                    break;
                case '\u0003':
                    visible = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0004':
                    locked = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0005':
                    pinned = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0006':
                    hidden = ParcelReader.readBoolean(readInt, parcel);
                    break;
                case '\u0007':
                    cached = ParcelReader.readBoolean(readInt, parcel);
                    break;
                default:
                    ParcelReader.skipField(readInt, parcel);
                    break;
            }
        }
        ParcelReader.enforceDataPosition(end, parcel);
        return new zzar(enabled, label, visible, locked, pinned, hidden, cached);
    }

    @Override
    public final Object[] newArray(int n) {
        return new zzar[n];
    }
}
