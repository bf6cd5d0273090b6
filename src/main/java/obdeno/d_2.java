package obdeno;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * ParcelWriter under the short names some parcelables call: s opens an object, t closes it, h
 * writes an int, n a string, o a string array and q a typed array.
 */
public final class d_2 {
    private d_2() {
    }

    public static int s(int headerId, Parcel parcel) {
        return ParcelWriter.beginObjectHeader(headerId, parcel);
    }

    public static void t(int start, Parcel parcel) {
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    public static void h(Parcel parcel, int id, int value) {
        ParcelWriter.writeInt(parcel, id, value);
    }

    public static void n(Parcel parcel, int id, String value, boolean writeNull) {
        ParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void o(Parcel parcel, int id, String[] values, boolean writeNull) {
        SafeParcelWriter.writeStringArray(parcel, id, values, writeNull);
    }

    public static <T extends Parcelable> void q(Parcel parcel, int id, T[] values, int flags) {
        ParcelWriter.writeTypedArray(parcel, id, values, flags);
    }
}
