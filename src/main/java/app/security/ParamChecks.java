package app.security;

import com.google.crypto.tink.subtle.Validators;

import java.security.GeneralSecurityException;

/**
 * Checks of signer parameters; hands on to Tink's Validators.
 */
public final class ParamChecks {
    private ParamChecks() {
    }

    /** Refuses hash functions too weak for signatures. */
    public static void validateHash(int hash) throws GeneralSecurityException {
        Validators.validateSignatureHash(HashTypes.of(hash));
    }

    /** Refuses RSA moduli below the smallest size Tink accepts. */
    public static void validateModulusSize(int bits) throws GeneralSecurityException {
        Validators.validateRsaModulusSize(bits);
    }
}
