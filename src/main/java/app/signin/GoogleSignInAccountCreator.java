/*
 * Rebuilds a sign-in account from a parcel laid out as an object header followed by numbered
 * fields. createFromParcel reads field ids until the parcel position reaches the end given by the
 * header, keeps each recognised field in a local, and skips the others. It then checks the final
 * position and passes every local to the account factory. newArray supplies typed arrays for the
 * Parcelable framework.
 */
package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.auth.api.signin.SignInFactory;

import java.util.ArrayList;

import obdeno.ParcelReader;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel p) {
        // Gives the end position of this object's data, which serves as the loop bound and is
        // passed to the position check after the loop.
        int headerPosition = ParcelReader.readObjectHeader(p);
        // A field missing from the parcel keeps its default here: null for objects, 0L for the
        // expiry and 0 for the version.
        String accountIdentifier = null;
        String account_displayName = null;
        String familyName = null;
        String iconPhotoUrl = null;
        Uri photoUrl = null;
        String accountIdentifierSecondary = null;
        String idToken = null;
        ArrayList scopes = null;
        String authCode = null;
        String serverAuthCode = null;
        long expiresAtSeconds = 0L;
        int versionCode = 0;
        while (p.dataPosition() < headerPosition) {
            int field = p.readInt();
            // Casting to char keeps only the low 16 bits of the int, so the switch dispatches on
            // those alone; each reader still receives the whole int.
            switch ((char) field) {
                case 1: {
                    versionCode = ParcelReader.readInt(field, p);
                    continue;
                }
                case 2: {
                    accountIdentifier = ParcelReader.readString(field, p);
                    continue;
                }
                case 3: {
                    account_displayName = ParcelReader.readString(field, p);
                    continue;
                }
                case 4: {
                    familyName = ParcelReader.readString(field, p);
                    continue;
                }
                case 5: {
                    iconPhotoUrl = ParcelReader.readString(field, p);
                    continue;
                }
                case 6: {
                    // The photo URI is rebuilt through Uri.CREATOR, unlike the other text fields,
                    // which are read as plain strings.
                    photoUrl = ParcelReader.readParcelable(p, field, Uri.CREATOR);
                    continue;
                }
                case 7: {
                    accountIdentifierSecondary = ParcelReader.readString(field, p);
                    continue;
                }
                case 8: {
                    expiresAtSeconds = ParcelReader.readLong(field, p);
                    continue;
                }
                case 9: {
                    idToken = ParcelReader.readString(field, p);
                    continue;
                }
                case 10: {
                    // Scopes are read as a typed list through Scope.CREATOR and stay null when
                    // field 10 is absent.
                    scopes = ParcelReader.readTypedArrayList(p, field, Scope.CREATOR);
                    continue;
                }
                case 11: {
                    authCode = ParcelReader.readString(field, p);
                    continue;
                }
                case 12: {
                    serverAuthCode = ParcelReader.readString(field, p);
                    continue;
                }
                default:
                    // An unrecognised id is skipped rather than rejected, so the fields after it
                    // still line up and are read.
                    ParcelReader.skipField(field, p);
                    continue;
            }
        }
        // Called only after the loop has stopped, which happens once the position has reached or
        // passed headerPosition.
        ParcelReader.enforceDataPosition(headerPosition, p);
        // The factory receives the fields in its own parameter order, so a new field needs both a
        // case above and an argument here.
        return SignInFactory.newAccount(versionCode, accountIdentifier, account_displayName, familyName, iconPhotoUrl, photoUrl, accountIdentifierSecondary, expiresAtSeconds, idToken, scopes, authCode, serverAuthCode);
    }

    @Override
    public final Object[] newArray(int size) {
        // The element type is GoogleSignInAccount, matching what the factory returns.
        return new GoogleSignInAccount[size];
    }
}
