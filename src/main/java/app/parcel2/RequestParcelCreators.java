/*
 * Decodes four kinds of object from a Parcel, with type choosing the layout. Type 0 is a
 * credential request, 1 a sign-in button config, 2 a zzq, and any other value a source
 * direct-transfer result. Every layout reads an object header, then loops over int field headers
 * until the position reaches the returned end offset. Each value is kept in a local, and the
 * locals go to a factory or constructor once the end offset is checked. newArray branches on the
 * same type values.
 */
package app.parcel2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.CredentialPickerConfig;
import com.google.android.gms.auth.api.credentials.CredentialRequest;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.zax;
import com.google.android.gms.drive.metadata.internal.zzq;
import com.google.android.gms.fido.sourcedevice.SourceDirectTransferResult;
import com.google.android.gms.auth.api.credentials.CredentialFactory;
import com.google.android.gms.common.internal.ClientFactory;

import obdeno.ParcelReader;

public final class RequestParcelCreators implements Parcelable.Creator {
    // Selects which of the parcelable types below this creator builds.
    public final int type;

    public RequestParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        // These four locals are declared for the whole method, but each is used by one branch
        // only. scopeArr belongs to type 1, status to the final branch, and sizeLimit and mimeType
        // to type 2.
        Scope[] scopeArr = null;
        long sizeLimit = 0;
        Status status = null;
        String mimeType = null;
        if (i == 0) {
            int validate = ParcelReader.readObjectHeader(parcel);
            int versionCode = 0;
            boolean supportsPasswordLogin = false;
            boolean supportsAccountSignUp = false;
            boolean willRetryAccount = false;
            String[] rotationAlgorithms = null;
            CredentialPickerConfig pickerConfig = null;
            CredentialPickerConfig otherPickerConfig = null;
            String id = null;
            String extra = null;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // Id 1000 holds the version code and is tested before the switch, which covers ids
                // 1 to 8.
                if (c != 1000) {
                    switch (c) {
                        case 1:
                            supportsPasswordLogin = ParcelReader.readBoolean(parcelId, parcel);
                            break;
                        case 2:
                            rotationAlgorithms = ParcelReader.readStringArray(parcelId, parcel);
                            break;
                        case 3:
                            pickerConfig = ParcelReader.readParcelable(parcel, parcelId, CredentialPickerConfig.CREATOR);
                            break;
                        case 4:
                            // Fields 3 and 4 both decode with the CredentialPickerConfig creator
                            // but fill separate slots, so their order in the parcel does not
                            // matter.
                            otherPickerConfig = ParcelReader.readParcelable(parcel, parcelId, CredentialPickerConfig.CREATOR);
                            break;
                        case 5:
                            supportsAccountSignUp = ParcelReader.readBoolean(parcelId, parcel);
                            break;
                        case 6:
                            id = ParcelReader.readString(parcelId, parcel);
                            break;
                        case 7:
                            extra = ParcelReader.readString(parcelId, parcel);
                            break;
                        case 8:
                            willRetryAccount = ParcelReader.readBoolean(parcelId, parcel);
                            break;
                        default:
                            ParcelReader.skipField(parcelId, parcel);
                            break;
                    }
                } else {
                    versionCode = ParcelReader.readInt(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            // Arguments follow field 1000, then fields 1 to 8. Booleans absent from the parcel are
            // false, and strings and configs are null.
            return CredentialFactory.newCredentialRequest(versionCode, supportsPasswordLogin, rotationAlgorithms, pickerConfig, otherPickerConfig, supportsAccountSignUp, id, extra, willRetryAccount);
        } else if (i == 1) {
            int validate = ParcelReader.readObjectHeader(parcel);
            int authCode = 0;
            int page = 0;
            int perPage = 0;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // The nested tests act as a switch over ids 1 to 4, and the Scope array comes from
                // field 4.
                if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReader.skipField(parcelId, parcel);
                            } else {
                                scopeArr = ParcelReader.readTypedArray(parcel, parcelId, Scope.CREATOR);
                            }
                        } else {
                            page = ParcelReader.readInt(parcelId, parcel);
                        }
                    } else {
                        perPage = ParcelReader.readInt(parcelId, parcel);
                    }
                } else {
                    authCode = ParcelReader.readInt(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            // Arguments go in field order 1, 2, 3, 4, so perPage from field 2 precedes page from
            // field 3.
            return ClientFactory.newSignInButtonConfig(authCode, perPage, page, scopeArr);
        } else if (i != 2) {
            int validate = ParcelReader.readObjectHeader(parcel);
            int resultCode = 0;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                if (c != 1) {
                    if (c != 2) {
                        ParcelReader.skipField(parcelId, parcel);
                    } else {
                        resultCode = ParcelReader.readInt(parcelId, parcel);
                    }
                } else {
                    status = ParcelReader.readParcelable(parcel, parcelId, Status.CREATOR);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            // If field 1 is absent, status is passed as null; resultCode defaults to 0.
            return new SourceDirectTransferResult(status, resultCode);
        } else {
            // Only type 2 reaches this branch.
            int validate = ParcelReader.readObjectHeader(parcel);
            // Starts at -1 rather than 0, so a parcel without field 4 yields page -1, while
            // sizeLimit stays 0L and mimeType null.
            int page = -1;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // Id 1 has no case and is skipped. Field 3 is read as a long, unlike the int
                // fields elsewhere in this class.
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            ParcelReader.skipField(parcelId, parcel);
                        } else {
                            page = ParcelReader.readInt(parcelId, parcel);
                        }
                    } else {
                        sizeLimit = ParcelReader.readLong(parcelId, parcel);
                    }
                } else {
                    mimeType = ParcelReader.readString(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            return new zzq(mimeType, sizeLimit, page);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Type 0 gives CredentialRequest arrays, 1 zax, 2 zzq, and any other value
        // SourceDirectTransferResult arrays.
        int i = this.type;
        if (i == 0) {
            return new CredentialRequest[size];
        }
        if (i != 1) {
            if (i != 2) {
                return new SourceDirectTransferResult[size];
            }
            return new zzq[size];
        }
        return new zax[size];
    }
}
