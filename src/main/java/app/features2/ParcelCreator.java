/*
 * Builds objects from a `Parcel` for four target types, choosing among them with a single integer
 * set at construction. Types 0 and 1 and the default branch read a header-delimited object field
 * by field, keyed by numeric id. Each of them passes the collected values to a factory or
 * constructor. Type 2 reads one plain string and matches it against the enum constants' `c` field.
 * `newArray` uses the same switch to allocate arrays of the matching element type.
 */
package app.features2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import fido.exceptions.ValueFormatException;

import com.google.android.gms.auth.TokenData;
import com.google.android.gms.common.zzo;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.fido.fido2.api.common.TokenBinding$TokenBindingStatus;
import com.google.android.gms.games.snapshot.SnapshotContentsEntity;
import com.google.android.gms.auth.AuthFactory;
import com.google.android.gms.common.CommonFactory;

import obdeno.ParcelReader;

import java.util.ArrayList;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Selects both the array element type and the decoding branch. Any value other than 0, 1 or 2
     * falls through to the `SnapshotContentsEntity` case.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object[] newArray(int size) {
        // These cases must stay in step with `createFromParcel`, so that an array from here can
        // hold the objects decoded for the same type.
        switch (type) {
            case 0:
                return new TokenData[size];
            case 1:
                return new zzo[size];
            case 2:
                return new TokenBinding$TokenBindingStatus[size];
            default:
                return new SnapshotContentsEntity[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0:

                // The returned value is used as the end position of this object's payload. The
                // loop below consumes fields until `dataPosition()` reaches it.
                int end = ParcelReader.readHeader(parcel);
                // Absent fields keep these defaults: 0, false or null.
                int intField = 0;
                boolean boolField4 = false;
                boolean boolField5 = false;
                ArrayList listField = null;
                Long longField = null;
                String stringField7 = null;
                String stringField2 = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only the low 16 bits of the header, taken by the char cast, select the field
                    // id. A repeated id overwrites the earlier value, so the last occurrence wins.
                    switch ((char) header) {
                        case 1:
                            intField = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            stringField2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            longField = ParcelReader.readLongObject(header, parcel);
                            break;
                        case 4:
                            boolField4 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 5:
                            boolField5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 6:
                            listField = ParcelReader.createStringList(header, parcel);
                            break;
                        case 7:
                            stringField7 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            // Unknown ids are skipped rather than rejected, and parsing continues
                            // with the next field.
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                // Checks that parsing stopped exactly at `end` once the loop exits.
                ParcelReader.ensureAtEnd(end, parcel);
                // The argument order differs from the id order. The id-2 string goes second, the
                // id-3 long third, and the id-7 string last.
                return AuthFactory.newTokenData(intField, stringField2, longField, boolField4, boolField5, listField, stringField7);
            case 1:

                int objectEnd = ParcelReader.readHeader(parcel);
                boolean flagField2 = false;
                boolean flagField3 = false;
                boolean flagField5 = false;
                IBinder binderField = null;
                String stringField1 = null;
                while (parcel.dataPosition() < objectEnd) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            stringField1 = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            flagField2 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 3:
                            flagField3 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 4:
                            binderField = ParcelReader.readIBinder(header, parcel);
                            break;
                        case 5:
                            flagField5 = ParcelReader.readBoolean(header, parcel);
                            break;
                        default:
                            ParcelReader.skipUnknownField(header, parcel);
                            break;
                    }
                }
                ParcelReader.ensureAtEnd(objectEnd, parcel);
                // Fields arrive by ids 1 to 5 and are passed in that same order.
                return CommonFactory.newCertificateQuery(stringField1, flagField2, flagField3, binderField, flagField5);
            case 2:

                // This branch has no header or field ids, only one string. If that string is null,
                // the `equals` call throws `NullPointerException`.
                String statusValue = parcel.readString();
                try {
                    for (TokenBinding$TokenBindingStatus status : TokenBinding$TokenBindingStatus.values()) {
                        if (statusValue.equals(status.c)) {
                            return status;
                        }
                    }

                    // No constant matched. For example, an unrecognised string "x" reaches this
                    // line, and the exception is built from "x".
                    throw new ValueFormatException(statusValue);
                } catch (ValueFormatException e) {

                    // Wraps the checked exception, so callers of `createFromParcel` see an
                    // unchecked `RuntimeException` whose cause is the `ValueFormatException`.
                    throw new RuntimeException(e);
                }
            default:

                // Only field id 1 is decoded, using `Contents.CREATOR`. If that field is absent,
                // `contents` stays null and the entity is built with null.
                int contentsEnd = ParcelReader.readHeader(parcel);
                Contents contents = null;
                while (parcel.dataPosition() < contentsEnd) {
                    int header = parcel.readInt();
                    if ((char) header != 1) {
                        ParcelReader.skipUnknownField(header, parcel);
                    } else {
                        contents = ParcelReader.createParcelable(parcel, header, Contents.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(contentsEnd, parcel);
                return new SnapshotContentsEntity(contents);
        }
    }
}
