/*
 * One Parcelable.Creator serves four types, and creatorType, fixed at construction, picks which
 * one newArray allocates and createFromParcel builds. Each createFromParcel branch reads a header
 * that bounds the object's data, then loops over tagged fields. It dispatches on the field number
 * and skips unknown fields. After the loop it calls ensureAtEnd with the same bound and then the
 * type's constructor or factory.
 */
package app.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cloudmessaging.CloudMessage;
import com.google.android.gms.common.data.BitmapTeleporter;
import com.google.android.gms.common.zzs;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.games.snapshot.SnapshotMetadataChangeEntity;
import com.google.android.gms.common.CommonFactory;

import obdeno.ParcelReader;

public final class TypedParcelCreator implements Parcelable.Creator {
    /**
     * 0, 1 and 2 each select their own type. Any other value, e.g. 7 or -1, takes the default
     * branch in both methods.
     */
    public final int creatorType;

    public TypedParcelCreator(int i) {
        this.creatorType = i;
    }

    @Override
    public final Object[] newArray(int i) {
        switch (this.creatorType) {
            case 0:
                return new CloudMessage[i];
            case 1:
                return new zzs[i];
            case 2:
                return new UserVerificationMethodExtension[i];
            default:
                return new SnapshotMetadataChangeEntity[i];
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.creatorType;
        // These defaults are shared across branches. A field missing from the parcel leaves its
        // value null or false, and a repeated field keeps the last value read.
        boolean z = false;
        String str = null;
        Intent intent = null;
        BitmapTeleporter bitmapTeleporter = null;
        Uri uri = null;
        Long l = null;
        Long l1 = null;
        switch (i) {
            case 0:
                // The returned value is a data position: the loop keeps reading field headers
                // until parcel.dataPosition() reaches it.
                int end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    // The (char) cast keeps the low 16 bits of the header int as the field number.
                    // The full int is still passed to the reader or skipper.
                    if (((char) readInt) != 1) {
                        ParcelReader.skipField(readInt, parcel);
                    } else {
                        intent = ParcelReader.createParcelable(parcel, readInt, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new CloudMessage(intent);
            case 1:
                int end2 = ParcelReader.readHeader(parcel);
                String str2 = null;
                IBinder iBinder = null;
                boolean z2 = false;
                // Field 1 is a string, 2 a binder, 3 fills z and 4 fills z2. The factory receives
                // them in that order.
                while (parcel.dataPosition() < end2) {
                    int readInt2 = parcel.readInt();
                    char c = (char) readInt2;
                    if (c == 1) {
                        str2 = ParcelReader.readString(readInt2, parcel);
                    } else if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReader.skipField(readInt2, parcel);
                            } else {
                                z2 = ParcelReader.readBoolean(readInt2, parcel);
                            }
                        } else {
                            z = ParcelReader.readBoolean(readInt2, parcel);
                        }
                    } else {
                        iBinder = ParcelReader.readBinder(readInt2, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end2, parcel);
                return CommonFactory.newCertificateCheck(str2, iBinder, z, z2);
            case 2:
                int end3 = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end3) {
                    int readInt3 = parcel.readInt();
                    if (((char) readInt3) != 1) {
                        ParcelReader.skipField(readInt3, parcel);
                    } else {
                        // Only field 1 is read here. Without it the extension is built with false.
                        z = ParcelReader.readBoolean(readInt3, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end3, parcel);
                return new UserVerificationMethodExtension(z);
            default:
                int end4 = ParcelReader.readHeader(parcel);
                // Field numbers 1, 2, 4, 5 and 6 are read. Field 3 and any other number are
                // skipped.
                while (parcel.dataPosition() < end4) {
                    int readInt4 = parcel.readInt();
                    char c2 = (char) readInt4;
                    if (c2 != 1) {
                        if (c2 != 2) {
                            if (c2 != 4) {
                                if (c2 != 5) {
                                    if (c2 != 6) {
                                        ParcelReader.skipField(readInt4, parcel);
                                    } else {
                                        l1 = ParcelReader.readLongObject(readInt4, parcel);
                                    }
                                } else {
                                    bitmapTeleporter = ParcelReader.createParcelable(parcel, readInt4, BitmapTeleporter.CREATOR);
                                }
                            } else {
                                uri = ParcelReader.createParcelable(parcel, readInt4, Uri.CREATOR);
                            }
                        } else {
                            l = ParcelReader.readLongObject(readInt4, parcel);
                        }
                    } else {
                        str = ParcelReader.readString(readInt4, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end4, parcel);
                // The argument order differs from the field order: field 5 (BitmapTeleporter) is
                // passed before field 4 (Uri), and field 6 comes last.
                return new SnapshotMetadataChangeEntity(str, l, bitmapTeleporter, uri, l1);
        }
    }
}
