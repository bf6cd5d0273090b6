/*
 * Converts a CipherKey into a PlainKeyCipher. It passes the HKDF hash name that
 * SignatureVerifier.hashName resolves from the key's hash type, then the key size, the segment
 * size and the raw key bytes.
 */
package crypto.keys2;

import keymanager.CipherPrimitive;
import keymanager.PrimitiveConverter;

import keyproto.CipherKey;

import app.security.PlainKeyCipher;

import java.security.GeneralSecurityException;

/**
 * Turns a protobuf key into its cipher primitive.
 */
public final class KeyParamsConverter extends PrimitiveConverter
{
    public KeyParamsConverter()
    {
        super(CipherPrimitive.class);
    }

    @Override public final Object toPrimitive(Object key) throws GeneralSecurityException
    {
        final CipherKey keyToBeEncrypted = (CipherKey) key;
        // ByteString.toByteArray returns a fresh array, so the cipher gets its own copy of the key
        // bytes.
        final byte[] keyValue = keyToBeEncrypted.getKeyValue().toByteArray();
        final String hkdfHash = SignatureVerifier.hashName(keyToBeEncrypted.getParams().getHashType());
        return new PlainKeyCipher(
            hkdfHash,
            keyToBeEncrypted.getParams().getKeySize(),
            keyToBeEncrypted.getParams().getSegmentSize(),
            keyValue
        );
    }
}
