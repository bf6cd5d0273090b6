/*
 * Rebuilds either a hint request (type 0) or source-device direct-transfer options (any nonzero
 * type) from a Parcel, and newArray makes the same split. Both paths read an object header whose
 * result bounds a field loop. Each field is decoded by the low 16 bits of its int header, and
 * values are kept in locals. The result is built once the end offset has been reached and checked.
 */
package app.parcel2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.HintRequest;
import com.google.android.gms.fido.sourcedevice.SourceStartDirectTransferOptions;
import com.google.android.gms.auth.api.credentials.CredentialFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class HintParcelCreators implements Parcelable.Creator {
    // Selects which of the parcelable types below this creator builds.
    public final int type;

    public HintParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Any nonzero type, negatives included, takes this branch; only 0 reaches the hint-request
        // code below.
        if (this.type != 0) {
            int validate = ParcelReader.readObjectHeader(parcel);
            int sizeLimit = 0;
            String facetUri = null;
            boolean port = false;
            boolean bindNatively = false;
            // Fields 1 to 5 fill sizeLimit, port, this Account list, bindNatively and facetUri.
            // Missing ones stay 0, false or null.
            ArrayList<Account> arrayValueList = null;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // The nested tests act as a switch over ids 1 to 5, and ids 0 or above 5 are
                // skipped.
                if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                if (c != 5) {
                                    ParcelReader.skipField(parcelId, parcel);
                                } else {
                                    facetUri = ParcelReader.readString(parcelId, parcel);
                                }
                            } else {
                                bindNatively = ParcelReader.readBoolean(parcelId, parcel);
                            }
                        } else {
                            arrayValueList = ParcelReader.readTypedArrayList(parcel, parcelId, Account.CREATOR);
                        }
                    } else {
                        port = ParcelReader.readBoolean(parcelId, parcel);
                    }
                } else {
                    sizeLimit = ParcelReader.readInt(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            // Arguments follow field numbers, so the Account list from field 3 sits between port
            // and bindNatively.
            return new SourceStartDirectTransferOptions(sizeLimit, port, arrayValueList, bindNatively, facetUri);
        }
        // Type 0 path: the hint-request layout.
        int validate = ParcelReader.readObjectHeader(parcel);
        int data = 0;
        CredentialPickerConfig resource = null;
        String[] selector = null;
        String connection = null;
        String expect = null;
        boolean contentBuffer = false;
        boolean recordImage = false;
        boolean temporary = false;
        while (parcel.dataPosition() < validate) {
            int parcelId = parcel.readInt();
            char c = (char) parcelId;
            // Id 1000 carries the int passed first to the factory. It is tested before the switch
            // because the switch only lists ids 1 to 7.
            if (c != 1000) {
                // A header of 0x000203E8 has low bits 0x03E8, which is 1000, so it takes the else
                // branch instead of this switch.
                switch (c) {
                    case 1:
                        resource = ParcelReader.readParcelable(parcel, parcelId, CredentialPickerConfig.CREATOR);
                        break;
                    case 2:
                        contentBuffer = ParcelReader.readBoolean(parcelId, parcel);
                        break;
                    case 3:
                        recordImage = ParcelReader.readBoolean(parcelId, parcel);
                        break;
                    case 4:
                        // Field 4 is the only array field in this layout.
                        selector = ParcelReader.readStringArray(parcelId, parcel);
                        break;
                    case 5:
                        temporary = ParcelReader.readBoolean(parcelId, parcel);
                        break;
                    case 6:
                        connection = ParcelReader.readString(parcelId, parcel);
                        break;
                    case 7:
                        expect = ParcelReader.readString(parcelId, parcel);
                        break;
                    default:
                        ParcelReader.skipField(parcelId, parcel);
                        break;
                }
            } else {
                data = ParcelReader.readInt(parcelId, parcel);
            }
        }
        ParcelReader.enforceDataPosition(validate, parcel);
        // Arguments follow field 1000, then fields 1 to 7. Booleans absent from the parcel default
        // to false and strings to null.
        return CredentialFactory.newHintRequest(data, resource, contentBuffer, recordImage, selector, temporary, connection, expect);
    }

    @Override
    public final Object[] newArray(int size) {
        // Same zero versus nonzero split as createFromParcel.
        if (this.type != 0) {
            return new SourceStartDirectTransferOptions[size];
        }
        return new HintRequest[size];
    }
}
