package crypto.keys2;

import com.google.crypto.tink.proto.HashType;

import java.security.NoSuchAlgorithmException;

/** The streaming key managers' hash names: the JCE HMAC over a key's hash type. */
public final class SignatureVerifier {
    private SignatureVerifier() {
    }

    public static String hashName(HashType type) throws NoSuchAlgorithmException {
        switch (type) {
            case SHA1:
            case SHA224:
            case SHA256:
            case SHA384:
            case SHA512:
                return "Hmac" + type.name();
            default:
                throw new NoSuchAlgorithmException("hash type unsupported for HMAC: " + type);
        }
    }
}
