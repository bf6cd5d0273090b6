package app.security;

import com.google.crypto.tink.subtle.SubtleUtil;

import java.security.GeneralSecurityException;

/**
 * Digest names and MGF1 masks for the signers; hands on to Tink's SubtleUtil.
 */
public final class CryptoUtils {
    private CryptoUtils() {
    }

    /** The JCE name of the message digest for the given hash function. */
    public static String hashAlgorithmName(int hash) throws GeneralSecurityException {
        return SubtleUtil.toDigestAlgo(HashTypes.of(hash));
    }

    /** The MGF1 mask of the given length from seed, using the given hash function. */
    public static byte[] generateMask(byte[] seed, int length, int hash) throws GeneralSecurityException {
        return SubtleUtil.mgf1(seed, length, HashTypes.of(hash));
    }
}
