/*
 * Builds credential objects and credential or hint requests from field values: each method
 * forwards its arguments, unchanged and in order, to one constructor and returns the new object.
 * Nothing is validated or defaulted here.
 */
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;

import java.util.List;

/** The credential constructors the served library keeps package-private, for the app's parcel creators. */
public final class CredentialFactory {
    private CredentialFactory() {
    }

    /**
     * Unlike the two request builders, this takes no version code; most of its parameters are
     * Strings, so an argument slipped one place still compiles.
     */
    public static Credential newCredential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens,
                                           String password, String accountType, String givenName,
                                           String familyName) {
        return new Credential(id, name, profilePictureUri, idTokens, password, accountType, givenName,
                familyName);
    }

    /**
     * The two identifier flags, and serverClientId and idTokenNonce, are same-typed pairs; they
     * must follow the constructor's order exactly, since swapping either pair still compiles.
     */
    public static HintRequest newHintRequest(int versionCode, CredentialPickerConfig pickerConfig,
                                             boolean emailAddressIdentifierSupported, boolean phoneNumberIdentifierSupported,
                                             String[] accountTypes, boolean idTokenRequested, String serverClientId,
                                             String idTokenNonce) {
        return new HintRequest(versionCode, pickerConfig, emailAddressIdentifierSupported,
                phoneNumberIdentifierSupported, accountTypes, idTokenRequested, serverClientId, idTokenNonce);
    }

    /**
     * pickerConfig comes before saveConfig, both of one type, and requireUserMediation is last,
     * matching the constructor's order.
     */
    public static CredentialRequest newCredentialRequest(int versionCode, boolean passwordLoginSupported,
                                                         String[] accountTypes, CredentialPickerConfig pickerConfig,
                                                         CredentialPickerConfig saveConfig, boolean idTokenRequested,
                                                         String serverClientId, String idTokenNonce,
                                                         boolean requireUserMediation) {
        return new CredentialRequest(versionCode, passwordLoginSupported, accountTypes, pickerConfig, saveConfig,
                idTokenRequested, serverClientId, idTokenNonce, requireUserMediation);
    }
}
