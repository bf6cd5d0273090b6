package crypto.keys2;

import keymanager.CipherPrimitive;
import keymanager.PrimitiveConverter;

import keyproto.AcceptTimeoutRunnable;

import app.security.HmacKeyCipher;

import java.security.GeneralSecurityException;

/**
 * Turns a protobuf key into its cipher primitive.
 */
public final class ProtoKeyConverter extends PrimitiveConverter
{
    public ProtoKeyConverter()
    {
        super(CipherPrimitive.class);
    }

    @Override public final Object toPrimitive(Object key) throws GeneralSecurityException
    {
        // Throws ClassCastException if given any other key type.
        final AcceptTimeoutRunnable keyToBeEncrypted = (AcceptTimeoutRunnable) key;
        final byte[] keyValue = keyToBeEncrypted.getKeyValue().toByteArray();
        final String hkdfHash = SignatureVerifier.hashName(keyToBeEncrypted.getParams().getHashType());
        // Argument order: key bytes, HKDF hash name, key size, MAC hash name, tag size, segment size.
        return new HmacKeyCipher(
            keyValue,
            hkdfHash,
            keyToBeEncrypted.getParams().getKeySize(),
            SignatureVerifier.hashName(keyToBeEncrypted.getParams().getMacParams().getHashType()),
            keyToBeEncrypted.getParams().getMacParams().getTagSize(),
            keyToBeEncrypted.getParams().getSegmentSize()
        );
    }
}
