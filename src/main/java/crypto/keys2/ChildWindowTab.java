package crypto.keys2;

import java.security.GeneralSecurityException;

import app.security.HmacKeyCipher;
import keyproto.AcceptSuccessCallback;

/** The AES-CTR-HMAC streaming key manager's checks. */
public final class ChildWindowTab {
    /**
     * Params are valid when the cipher can be made with them: known hashes, an AES key size, a tag
     * size the HMAC can give and segments long enough for header and tag (Tink's
     * AesCtrHmacStreaming checks all but the hashes).
     */
    public static void validateParams(AcceptSuccessCallback params) throws GeneralSecurityException {
        new HmacKeyCipher(new byte[params.getKeySize()], SignatureVerifier.hashName(params.getHashType()),
                params.getKeySize(), SignatureVerifier.hashName(params.getMacParams().getHashType()),
                params.getMacParams().getTagSize(), params.getSegmentSize());
    }
}
