/*
 * Rebuilds Play services objects from a Parcel, with the type field choosing one of five field
 * layouts in both createFromParcel and newArray. Each layout reads an object header and uses the
 * returned value as the end offset of the object's data. A loop then reads one int header per
 * field, takes its low 16 bits as the field number and stores the value in a local. Once the end
 * offset is checked, the locals go to a factory or constructor. The only state is the type value
 * fixed at construction, so one instance always decodes the same layout.
 */
package app.parcel2;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.zat;
import com.google.android.gms.drive.metadata.internal.ParentDriveIdSet;
import com.google.android.gms.drive.metadata.internal.zzq;
import com.google.android.gms.fido.fido2.api.common.zzz;
import com.google.android.gms.signin.internal.zai;
import com.google.android.gms.auth.api.credentials.CredentialFactory;
import com.google.android.gms.common.internal.ClientFactory;
import com.google.android.gms.signin.internal.SignInRequestFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class CredentialParcelCreators implements Parcelable.Creator {
    // Selects which of the parcelable types below this creator builds.
    public final int type;

    public CredentialParcelCreators(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int i = this.type;
        if (i == 0) {
            // Fields are read until the parcel position reaches this end offset.
            int validate = ParcelReader.readObjectHeader(parcel);
            String id = null;
            String name = null;
            String password = null;
            Uri profilePictureUri = null;
            ArrayList<IdToken> idTokens = null;
            String accountType = null;
            String givenName = null;
            String familyName = null;
            // Fields may arrive in any order, and a repeated id overwrites the earlier value.
            // Absent fields keep their null defaults.
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                // The char cast keeps only the low 16 bits of the header as the field number: a
                // header of 0x00200004 gives 0x0004, case 4, whatever the upper bits hold.
                switch ((char) parcelId) {
                    case 1:
                        id = ParcelReader.readString(parcelId, parcel);
                        break;
                    case 2:
                        name = ParcelReader.readString(parcelId, parcel);
                        break;
                    case 3:
                        profilePictureUri = ParcelReader.readParcelable(parcel, parcelId, Uri.CREATOR);
                        break;
                    case 4:
                        idTokens = ParcelReader.readTypedArrayList(parcel, parcelId, IdToken.CREATOR);
                        break;
                    case 5:
                        accountType = ParcelReader.readString(parcelId, parcel);
                        break;
                    case 6:
                        password = ParcelReader.readString(parcelId, parcel);
                        break;
                    // Ids 7 and 8 have no case here and go to skipField like any other unhandled
                    // id.
                    case 9:
                        givenName = ParcelReader.readString(parcelId, parcel);
                        break;
                    case 10:
                        familyName = ParcelReader.readString(parcelId, parcel);
                        break;
                    default:
                        ParcelReader.skipField(parcelId, parcel);
                        break;
                }
            }
            // Checked against the end offset once the loop stops, before any object is built.
            ParcelReader.enforceDataPosition(validate, parcel);
            // givenName and familyName come from fields 9 and 10 but sit last in the argument
            // list, after password.
            return CredentialFactory.newCredential(id, name, profilePictureUri, idTokens, accountType, password, givenName, familyName);
        } else if (i == 1) {
            int validate = ParcelReader.readObjectHeader(parcel);
            int versionCode = 0;
            Account account = null;
            GoogleSignInAccount googleSignInAccount = null;
            int accountIndex = 0;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                // The nested inequality tests act as a switch over ids 1 to 4: version code,
                // Account, account index, GoogleSignInAccount. Any other id is skipped.
                if (c != 1) {
                    if (c != 2) {
                        if (c != 3) {
                            if (c != 4) {
                                ParcelReader.skipField(parcelId, parcel);
                            } else {
                                googleSignInAccount = ParcelReader.readParcelable(parcel, parcelId, GoogleSignInAccount.CREATOR);
                            }
                        } else {
                            accountIndex = ParcelReader.readInt(parcelId, parcel);
                        }
                    } else {
                        account = ParcelReader.readParcelable(parcel, parcelId, Account.CREATOR);
                    }
                } else {
                    versionCode = ParcelReader.readInt(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            // If a field is absent, versionCode and accountIndex stay 0 and the account objects
            // stay null.
            return ClientFactory.newResolveAccountRequest(versionCode, account, accountIndex, googleSignInAccount);
        } else if (i == 3) {
            int validate = ParcelReader.readObjectHeader(parcel);
            // Only field 1 is read, and without it the flag stays false.
            boolean useCallingPid = false;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                if (((char) parcelId) != 1) {
                    ParcelReader.skipField(parcelId, parcel);
                } else {
                    useCallingPid = ParcelReader.readBoolean(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            return new zzz(useCallingPid);
        } else if (i != 2) {
            // Reached by every type other than 0, 1, 2 and 3.
            int validate = ParcelReader.readObjectHeader(parcel);
            int versionCode = 0;
            zat accountData = null;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                char c = (char) parcelId;
                if (c != 1) {
                    if (c != 2) {
                        ParcelReader.skipField(parcelId, parcel);
                    } else {
                        accountData = ParcelReader.readParcelable(parcel, parcelId, zat.CREATOR);
                    }
                } else {
                    versionCode = ParcelReader.readInt(parcelId, parcel);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            return SignInRequestFactory.newSignInRequest(versionCode, accountData);
        } else {
            // Only type 2 reaches this branch.
            int validate = ParcelReader.readObjectHeader(parcel);
            // Only field 2 is stored here, and id 1 is skipped like unknown ids. parents stays
            // null when field 2 is absent.
            ArrayList<zzq> parents = null;
            while (parcel.dataPosition() < validate) {
                int parcelId = parcel.readInt();
                if (((char) parcelId) != 2) {
                    ParcelReader.skipField(parcelId, parcel);
                } else {
                    parents = ParcelReader.readTypedArrayList(parcel, parcelId, zzq.CREATOR);
                }
            }
            ParcelReader.enforceDataPosition(validate, parcel);
            return new ParentDriveIdSet(parents);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Tests type in the same order as createFromParcel: type 2 falls through to
        // ParentDriveIdSet, and any type outside 0 to 3 gets a zai array.
        int i = this.type;
        if (i == 0) {
            return new Credential[size];
        }
        if (i == 1) {
            return new zat[size];
        }
        if (i == 3) {
            return new zzz[size];
        }
        if (i != 2) {
            return new zai[size];
        }
        return new ParentDriveIdSet[size];
    }
}
