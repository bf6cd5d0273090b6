package obdeno;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * ParcelReader under the short names some creators call: w opens an object, l checks its end, v
 * skips a field, q reads an int, g a string and j a typed array.
 */
public final class c_2 {
    private c_2() {
    }

    public static int w(Parcel parcel) {
        return ParcelReader.readObjectHeader(parcel);
    }

    public static void l(int end, Parcel parcel) {
        ParcelReader.enforceDataPosition(end, parcel);
    }

    public static void v(int header, Parcel parcel) {
        ParcelReader.skipField(header, parcel);
    }

    public static int q(int header, Parcel parcel) {
        return ParcelReader.readInt(header, parcel);
    }

    public static String g(int header, Parcel parcel) {
        return ParcelReader.readString(header, parcel);
    }

    public static <T> T[] j(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        return ParcelReader.readTypedArray(parcel, header, creator);
    }
}
