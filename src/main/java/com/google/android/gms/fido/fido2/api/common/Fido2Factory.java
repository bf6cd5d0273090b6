/*
 * Static pass-throughs to the package-private constructors of the FIDO2 credential types. Each
 * keeps the constructor's argument order and stores nothing between calls.
 */
package com.google.android.gms.fido.fido2.api.common;

import java.util.List;

/** The FIDO2 constructors the served library keeps package-private, for the app's parcel creators. */
public final class Fido2Factory {
    /**
     * Private so the class is used only through its static methods.
     */
    private Fido2Factory() {
    }

    /**
     * timeoutSeconds and requestId are boxed, so a caller can pass null for an absent value. The
     * two lists and the two String-like fields must stay in the constructor's order, because the
     * compiler cannot catch a swap of same-typed neighbours.
     */
    public static PublicKeyCredentialCreationOptions newCreationOptions(
            PublicKeyCredentialRpEntity rp, PublicKeyCredentialUserEntity user, byte[] challenge,
            List<PublicKeyCredentialParameters> parameters, Double timeoutSeconds,
            List<PublicKeyCredentialDescriptor> excludeList, AuthenticatorSelectionCriteria selection,
            Integer requestId, TokenBinding tokenBinding, String attestationConveyancePreference,
            AuthenticationExtensions extensions) {
        return new PublicKeyCredentialCreationOptions(rp, user, challenge, parameters, timeoutSeconds, excludeList,
                selection, requestId, tokenBinding, attestationConveyancePreference, extensions);
    }

    /**
     * The attestation, assertion and error responses pass through as given, nulls included. Which
     * of them to set is left to the caller.
     */
    public static PublicKeyCredential newPublicKeyCredential(String id, String type, byte[] rawId,
                                                             AuthenticatorAttestationResponse attestationResponse,
                                                             AuthenticatorAssertionResponse assertionResponse,
                                                             AuthenticatorErrorResponse errorResponse,
                                                             AuthenticationExtensionsClientOutputs clientExtensionResults,
                                                             String authenticatorAttachment) {
        return new PublicKeyCredential(id, type, rawId, attestationResponse, assertionResponse, errorResponse,
                clientExtensionResults, authenticatorAttachment);
    }

    public static TokenBinding newTokenBinding(String status, String tokenBindingId) {
        return new TokenBinding(status, tokenBindingId);
    }

    /**
     * userId and credentialId are both byte arrays, and the two booleans sit together, so their
     * order has to match the constructor's.
     */
    public static FidoCredentialDetails newFidoCredentialDetails(String userName, String userDisplayName,
                                                                 byte[] userId, byte[] credentialId,
                                                                 boolean isDiscoverable, boolean isPaymentCredential) {
        return new FidoCredentialDetails(userName, userDisplayName, userId, credentialId, isDiscoverable,
                isPaymentCredential);
    }
}
