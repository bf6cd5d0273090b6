/*
 * Builds an IdToken (type 0), a CustomPropertyKey (type 1) or a ChannelIdValue.ChannelIdValueType
 * constant (any other type) from a Parcel. The first two read a headed object field by field until
 * its end offset. The enum path reads one bare int and matches it against each constant.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.drive.metadata.CustomPropertyKey;
import com.google.android.gms.fido.u2f.api.common.ChannelIdValue;

import errors.StatusException;
import obdeno.ParcelReader;

public final class IdTokenParcelCreators implements Parcelable.Creator {
    // Selects which of the parcelable types below this creator builds.
    public final int type;

    public IdTokenParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        String idToken = null;
        if (i != 0) {
            if (i != 1) {
                // No object header on this path: a single int is read straight from the current
                // position.
                int responseCode = parcel.readInt();
                try {
                    Parcelable.Creator<ChannelIdValue> creator = ChannelIdValue.CREATOR;
                    ChannelIdValue.ChannelIdValueType[] types = ChannelIdValue.ChannelIdValueType.values();
                    int length = types.length;
                    // Linear scan over all constants, returning the first whose c equals the int
                    // read.
                    for (int j = 0; j < length; j++) {
                        ChannelIdValue.ChannelIdValueType responseType = types[j];
                        if (responseCode == responseType.c) {
                            return responseType;
                        }
                    }
                    // An int that matches no constant ends in a RuntimeException wrapping this
                    // StatusException, which carries that int.
                    throw new StatusException(responseCode);
                } catch (StatusException e) {
                    throw new RuntimeException(e);
                }
            }
            int validate = ParcelReader.readObjectHeader(parcel);
            int kind = 0;
            String key = null;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // Field 2 is the key string and field 3 the int kind. Id 1 and any others are
                // skipped, so kind stays 0 when field 3 is absent.
                if (c != 2) {
                    if (c != 3) {
                        ParcelReader.skipField(parcelId, parcel);
                    } else {
                        kind = ParcelReader.readInt(parcelId, parcel);
                    }
                } else {
                    key = ParcelReader.readString(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            return new CustomPropertyKey(key, kind);
        }
        // Type 0 path: fields 1 and 2 become the two IdToken strings. idToken is declared at the
        // top of the method and stays null if field 1 is absent.
        int validate = ParcelReader.readObjectHeader(parcel);
        String tokenValue = null;
        while (parcel.dataPosition() < validate) {
            int parcelId = parcel.readInt();
            char c = (char) parcelId;
            if (c != 1) {
                if (c != 2) {
                    ParcelReader.skipField(parcelId, parcel);
                } else {
                    tokenValue = ParcelReader.readString(parcelId, parcel);
                }
            } else {
                idToken = ParcelReader.readString(parcelId, parcel);
            }
        }
        ParcelReader.enforceDataPosition(validate, parcel);
        return new IdToken(idToken, tokenValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Type 0 gets IdToken arrays, 1 CustomPropertyKey arrays, and all other values the enum
        // array.
        int i = this.type;
        if (i == 0) {
            return new IdToken[size];
        }
        if (i != 1) {
            return new ChannelIdValue.ChannelIdValueType[size];
        }
        return new CustomPropertyKey[size];
    }
}
