/*
 * Builds sign-in request objects and their option groups from field values: each method passes its
 * arguments straight to one constructor, in the same order, and returns the result without checks.
 * Null lists, arrays or strings go through as given.
 */
package com.google.android.gms.auth.api.identity;

import java.util.List;

/** The identity request constructors the served library keeps package-private, for the app's parcel creators. */
public final class IdentityFactory {
    private IdentityFactory() {
    }

    /**
     * The supported flag comes first, as in the other two option builders; serverClientId, nonce
     * and linkedServiceId are all Strings, so their order must match the constructor's.
     */
    public static BeginSignInRequest.GoogleIdTokenRequestOptions newGoogleIdTokenRequestOptions(
            boolean supported, String serverClientId, String nonce, boolean filterByAuthorizedAccounts,
            String linkedServiceId, List<String> idTokenDepositionScopes, boolean requestVerifiedPhoneNumber) {
        return new BeginSignInRequest.GoogleIdTokenRequestOptions(supported, serverClientId, nonce,
                filterByAuthorizedAccounts, linkedServiceId, idTokenDepositionScopes, requestVerifiedPhoneNumber);
    }

    /**
     * The challenge bytes and rpId go through unchanged; supported is the only flag.
     */
    public static BeginSignInRequest.PasskeysRequestOptions newPasskeysRequestOptions(boolean supported,
                                                                                      byte[] challenge, String rpId) {
        return new BeginSignInRequest.PasskeysRequestOptions(supported, challenge, rpId);
    }

    public static BeginSignInRequest.PasswordRequestOptions newPasswordRequestOptions(boolean supported) {
        return new BeginSignInRequest.PasswordRequestOptions(supported);
    }

    /**
     * Only a theme is taken; the other two request builders that take a theme also take it as
     * their last argument.
     */
    public static GetPhoneNumberHintIntentRequest newGetPhoneNumberHintIntentRequest(int theme) {
        return new GetPhoneNumberHintIntentRequest(theme);
    }

    public static SavePasswordRequest newSavePasswordRequest(SignInPassword signInPassword, String sessionId, int theme) {
        return new SavePasswordRequest(signInPassword, sessionId, theme);
    }

    public static GetSignInIntentRequest newGetSignInIntentRequest(String serverClientId, String hostedDomain,
                                                                   String sessionId, String nonce,
                                                                   boolean requestVerifiedPhoneNumber, int theme) {
        return new GetSignInIntentRequest(serverClientId, hostedDomain, sessionId, nonce, requestVerifiedPhoneNumber,
                theme);
    }
}
