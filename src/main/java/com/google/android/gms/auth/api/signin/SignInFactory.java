package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The sign-in constructors and fields the served library keeps to itself, for the app's copies of
 * its parcel creators and options builder.
 */
public final class SignInFactory {
    private SignInFactory() {
    }

    public static GoogleSignInAccount newAccount(int versionCode, String id, String idToken, String email,
                                                 String displayName, Uri photoUrl, String serverAuthCode,
                                                 long expirationTimeSecs, String obfuscatedIdentifier,
                                                 List<Scope> grantedScopes, String givenName, String familyName) {
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode,
                expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    /** Options from their fields, the extensions keyed by type as extensionMap gives them. */
    public static GoogleSignInOptions newOptions(int versionCode, ArrayList<Scope> scopes, Account account,
                                                 boolean idTokenRequested, boolean serverAuthCodeRequested,
                                                 boolean forceCodeForRefreshToken, String serverClientId,
                                                 String hostedDomain,
                                                 Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions,
                                                 String logSessionId) {
        return new GoogleSignInOptions(versionCode, scopes, account, idTokenRequested, serverAuthCodeRequested,
                forceCodeForRefreshToken, serverClientId, hostedDomain, new ArrayList<>(extensions.values()),
                logSessionId);
    }

    /** The extensions of a list keyed by their type, as the options hold them. */
    public static HashMap<Integer, GoogleSignInOptionsExtensionParcelable> extensionMap(
            List<GoogleSignInOptionsExtensionParcelable> extensions) {
        HashMap<Integer, GoogleSignInOptionsExtensionParcelable> byType = new HashMap<>();
        if (extensions != null) {
            for (GoogleSignInOptionsExtensionParcelable extension : extensions) {
                byType.put(extension.getType(), extension);
            }
        }
        return byType;
    }

    /**
     * The options' hosted domain, which they keep private: read back from their parcel form, where
     * it is field 8 (as the app's options creator reads it).
     */
    public static String hostedDomain(GoogleSignInOptions options) {
        Parcel parcel = Parcel.obtain();
        try {
            options.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 8) {
                    return SafeParcelReader.createString(parcel, header);
                }
                SafeParcelReader.skipUnknownField(parcel, header);
            }
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public static SignInAccount newSignInAccount(String email, GoogleSignInAccount account, String userId) {
        return new SignInAccount(email, account, userId);
    }
}
