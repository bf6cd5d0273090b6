/*
 * Rebuilds a GetSignInIntentRequest for kind 0, a zzt for kind 1, or a SignRequestParams for any
 * other kind, from a parcel. Each branch bounds its loop by the end position from readHeader and
 * dispatches on the low 16 bits of each int header. It sends unhandled ids to deleteElement and
 * calls enforceDataPosition before returning; newArray applies the same mapping.
 */
package app.parcel3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.drive.query.internal.zzt;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;
import com.google.android.gms.fido.u2f.api.common.RegisteredKey;
import com.google.android.gms.fido.u2f.api.common.SignRequestParams;
import com.google.android.gms.auth.api.identity.IdentityFactory;
import com.google.android.gms.fido.u2f.api.common.U2fFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class SignRequestCreator implements Parcelable.Creator {
    // Selects which type this creator builds.
    public final int kind;

    public SignRequestCreator(int i) {
        this.kind = i;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int kind = this.kind;
        Double d = null;
        ArrayList registeredKeys = null;
        ChannelIdValue channelIdValue = null;
        Uri uri = null;
        // str is shared by two branches with different ids: it takes id 1 for kind 0 and id 8 for
        // the SignRequestParams read, and stays null when that branch's id is absent.
        String str = null;
        int end;
        if (kind == 0) {
            end = ParcelReader.readHeader(parcel);
            String secondStr = null;
            String thirdStr = null;
            String fourthStr = null;
            boolean flag = false;
            int number = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Ids 1 to 4 are strings, 5 a boolean and 6 an int, passed to the factory in that
                // order; a repeated id keeps its last value.
                switch ((char) header) {
                    case 1:
                        str = ParcelReader.readString(header, parcel);
                        break;
                    case 2:
                        secondStr = ParcelReader.readString(header, parcel);
                        break;
                    case 3:
                        thirdStr = ParcelReader.readString(header, parcel);
                        break;
                    case 4:
                        fourthStr = ParcelReader.readString(header, parcel);
                        break;
                    case 5:
                        flag = ParcelReader.readBoolean(header, parcel);
                        break;
                    case 6:
                        number = ParcelReader.readInt(header, parcel);
                        break;
                    default:
                        ParcelReader.deleteElement(header, parcel);
                        break;
                }
            }
            ParcelReader.enforceDataPosition(end, parcel);
            return IdentityFactory.newGetSignInIntentRequest(str, secondStr, thirdStr, fourthStr, flag, number);
        } else if (kind != 1) {
            // Any kind other than 0 and 1 lands here, reading ids 2 to 8, while id 1 goes to
            // deleteElement. num and d stay boxed, so an absent id 2 or 3 reaches
            // newSignRequestParams as null.
            end = ParcelReader.readHeader(parcel);
            Integer num = null;
            byte[] bytes = null;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                switch ((char) header) {
                    case 2:
                        num = ParcelReader.readIntegerObject(header, parcel);
                        break;
                    case 3:
                        d = ParcelReader.readDoubleObject(header, parcel);
                        break;
                    case 4:
                        uri = ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                        break;
                    case 5:
                        bytes = ParcelReader.readByteArray(header, parcel);
                        break;
                    case 6:
                        registeredKeys = ParcelReader.readTypedArrayList(parcel, header, RegisteredKey.CREATOR);
                        break;
                    case 7:
                        channelIdValue = ParcelReader.readParcelable(parcel, header, ChannelIdValue.CREATOR);
                        break;
                    case 8:
                        str = ParcelReader.readString(header, parcel);
                        break;
                    default:
                        ParcelReader.deleteElement(header, parcel);
                        break;
                }
            }
            ParcelReader.enforceDataPosition(end, parcel);
            return U2fFactory.newSignRequestParams(num, d, uri, bytes, registeredKeys, channelIdValue, str);
        } else {
            // Kind 1 keeps no field: every header, whatever its id, goes to deleteElement, and the
            // result is always a new zzt built with no arguments. The loop still runs up to the
            // same end bound as the other branches.
            end = ParcelReader.readHeader(parcel);
            while (parcel.dataPosition() < end) {
                ParcelReader.deleteElement(parcel.readInt(), parcel);
            }
            ParcelReader.enforceDataPosition(end, parcel);
            return new zzt();
        }
    }

    @Override
    public final Object[] newArray(int i) {
        int kind = this.kind;
        // Kind 1 arrays are zzt, matching the empty read above; every value other than 0 and 1
        // gets SignRequestParams.
        if (kind == 0) {
            return new GetSignInIntentRequest[i];
        }
        if (kind != 1) {
            return new SignRequestParams[i];
        }
        return new zzt[i];
    }
}
