/*
 * One Parcelable.Creator serves four parcelable types, chosen by kind: 0 gives DataHolder, 1 gives
 * PublicKeyCredentialParameters, 2 gives zzbq, and any other value gives RealTimeMessage. For the
 * first three, createFromParcel reads a header that gives the end position, then loops over tagged
 * fields until it reaches that position, skipping unknown tags. newArray returns an array of the
 * matching type, so each kind must stay paired with the same class in both switches.
 */
package databuffer;

import android.database.CursorWindow;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialParameters;
import com.google.android.gms.games.internal.zzbq;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;

import obdeno.ParcelReader;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Fixed at construction; it selects the branch in both createFromParcel and newArray.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0: {
                // Reads a DataHolder
                int end = ParcelReader.readObjectHeader(parcel);
                String[] columns = null;
                CursorWindow[] windows = null;
                int statusCode = 0;
                Bundle metadata = null;
                int count = 0;

                // Fields may arrive in any order or be absent; an absent field keeps its initial
                // null or 0.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Casting to char keeps only the low 16 bits as the field number, so a header
                    // of 0x00100002 is handled as field 2.
                    switch ((char) header) {
                        case 1:
                            columns = ParcelReader.readStringArray(header, parcel);
                            break;
                        case 2:
                            windows = ParcelReader.readTypedArray(parcel, header, CursorWindow.CREATOR);
                            break;
                        case 3:
                            statusCode = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            metadata = ParcelReader.readBundle(header, parcel);
                            break;
                        case 1000:
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        default:
                            // Unknown field numbers go to skipField instead of failing, so the
                            // loop moves past them and continues.
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Called with the same end the object header gave, after the loop has left the
                // object.
                ParcelReader.enforceDataPosition(end, parcel);
                // The DataHolder gets the columns, windows, status code and metadata, and zad is
                // called on it before it is returned.
                DataHolder holder = new DataHolder(columns, windows, statusCode, metadata);
                holder.zad();
                return holder;
            }
            case 1: {
                // Reads PublicKeyCredentialParameters
                int end = ParcelReader.readObjectHeader(parcel);
                String type = null;
                // Integer rather than int, so a parcel without field 3 yields a null algorithm.
                Integer algorithm = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            type = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            algorithm = ParcelReader.readIntegerObject(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(end, parcel);
                return new PublicKeyCredentialParameters(type, algorithm);
            }
            case 2: {
                // Reads a zzbq
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                IBinder binder = null;

                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            bundle = ParcelReader.readBundle(header, parcel);
                            break;
                        case 2:
                            binder = ParcelReader.readStrongBinder(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.enforceDataPosition(end, parcel);
                // The constructor takes the binder before the bundle, the reverse of their field
                // numbers 1 and 2.
                return new zzbq(binder, bundle);
            }
            default: {
                // No header loop here; the whole parcel is handed to RealTimeMessage's own
                // constructor.
                return new RealTimeMessage(parcel);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 0:
                return new DataHolder[size];
            case 1:
                return new PublicKeyCredentialParameters[size];
            case 2:
                return new zzbq[size];
            default:
                return new RealTimeMessage[size];
        }
    }
}
