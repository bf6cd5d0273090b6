package crypto.keys2;

import java.security.GeneralSecurityException;

import app.security.PlainKeyCipher;
import keyproto.TypefaceApplier;

/** The AES-GCM-HKDF streaming key manager's checks. */
public final class LocaleLazyInitializer {
    /**
     * Params are valid when the cipher can be made with them: a known HKDF hash, an AES key size
     * and segments long enough for header and tag (Tink's AesGcmHkdfStreaming checks the last two).
     */
    public static void validateParams(TypefaceApplier params) throws GeneralSecurityException {
        new PlainKeyCipher(SignatureVerifier.hashName(params.getHashType()), params.getKeySize(),
                params.getSegmentSize(), new byte[params.getKeySize()]);
    }
}
