/*
 * Recreates one of three Play Services objects from a Parcel, chosen by the type passed at
 * construction: 0 gives zzq, 1 gives a TokenBinding through Fido2Factory, and any other value
 * gives a SnapshotEntity. Each branch reads an object header that yields the end position, then
 * loops over field headers. It dispatches on the low 16 bits of each header as the field id, skips
 * unknown ids, and checks the final position against the end. newArray uses the same type switch,
 * so both methods always agree on the element class.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.zzq;
import com.google.android.gms.fido.fido2.api.common.TokenBinding;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.fido.fido2.api.common.Fido2Factory;

import obdeno.ParcelReader;

public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; any value other than 0 or 1, such as 2 or -1, selects the snapshot
     * branch in both methods.
     */
    public final int type;

    public MultiParcelCreator(int id) {
        this.type = id;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.type) {
            case 0:
                // Returns the position where this object's fields stop; the loop below must not
                // read past it.
                int end = ParcelReader.readObjectHeader(parcel);
                String str = null;
                int firstInt = 0;
                int secondInt = 0;
                boolean flag = false;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The cast keeps the low 16 bits, so a header whose low bits are 3 is field 3;
                    // the full header still goes to each reader.
                    char c = (char) readInt;
                    if (c == 1) {
                        flag = ParcelReader.readBoolean(readInt, parcel);
                    } else if (c != 2) {
                        if (c == 3) {
                            firstInt = ParcelReader.readInt(readInt, parcel);
                        } else if (c != 4) {
                            // Unknown ids are skipped, so data with extra fields still parses, and
                            // fields that are absent keep their defaults of null, 0 or false.
                            ParcelReader.skipField(readInt, parcel);
                        } else {
                            secondInt = ParcelReader.readInt(readInt, parcel);
                        }
                    } else {
                        str = ParcelReader.readString(readInt, parcel);
                    }
                }
                // Checks that reading ended exactly at the end position.
                ParcelReader.enforceDataPosition(end, parcel);
                return new zzq(str, firstInt, secondInt, flag);
            case 1:
                int tokenEnd = ParcelReader.readObjectHeader(parcel);
                String firstString = null;
                String secondString = null;
                while (parcel.dataPosition() < tokenEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 2) {
                        firstString = ParcelReader.readString(readInt, parcel);
                    } else if (c != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        secondString = ParcelReader.readString(readInt, parcel);
                    }
                }
                ParcelReader.enforceDataPosition(tokenEnd, parcel);
                // Both strings may still be null if their fields were missing.
                return Fido2Factory.newTokenBinding(firstString, secondString);
            default:
                int snapshotEnd = ParcelReader.readObjectHeader(parcel);
                SnapshotMetadataEntity snapshotMetadataEntity = null;
                SnapshotContentsEntity snapshotContentsEntity = null;
                while (parcel.dataPosition() < snapshotEnd) {
                    int readInt = parcel.readInt();
                    char c = (char) readInt;
                    if (c == 1) {
                        // Nested objects are rebuilt through their own CREATOR; field 2 is not
                        // read and is skipped.
                        snapshotMetadataEntity = ParcelReader.readParcelable(parcel, readInt, SnapshotMetadataEntity.CREATOR);
                    } else if (c != 3) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        snapshotContentsEntity = ParcelReader.readParcelable(parcel, readInt, SnapshotContentsEntity.CREATOR);
                    }
                }
                ParcelReader.enforceDataPosition(snapshotEnd, parcel);
                return new SnapshotEntity(snapshotMetadataEntity, snapshotContentsEntity);
        }
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new zzq[i];
            case 1:
                return new TokenBinding[i];
            default:
                return new SnapshotEntity[i];
        }
    }
}
