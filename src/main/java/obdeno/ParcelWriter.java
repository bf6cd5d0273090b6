/*
 * Writes safe-parcelable fields through play-services' SafeParcelWriter, each method passing its
 * arguments on. An object's fields go between beginObjectHeader and finishObjectHeader, and the
 * start value the first returns must be handed to the second so the header can record how long the
 * object is.
 */
package obdeno;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes safe-parcelable objects field by field, the counterpart of ParcelReader; hands on to
 * play-services' SafeParcelWriter. Objects open with the object header id 20293, the one id the
 * served writer writes.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /**
     * headerId is not passed on, because the served writer chooses the header id itself. The
     * returned value is the parcel position that finishObjectHeader needs later.
     */
    public static int beginObjectHeader(int headerId, Parcel parcel) {
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void finishObjectHeader(int start, Parcel parcel) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void writeBoolean(Parcel parcel, int id, boolean value) {
        SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void writeLong(Parcel parcel, int id, long value) {
        SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void writeString(Parcel parcel, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value, boolean writeNull) {
        SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    /**
     * Unlike writeString and writeBundle, this method gives callers no writeNull choice and always
     * passes false.
     */
    public static void writeStrongBinder(Parcel parcel, int id, IBinder value) {
        SafeParcelWriter.writeIBinder(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }

    /**
     * writeNull is also fixed at false here, so callers cannot ask for a null entry for the array.
     */
    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }
}
