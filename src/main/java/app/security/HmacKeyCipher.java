package app.security;

import com.google.crypto.tink.subtle.AesCtrHmacStreaming;

import java.security.GeneralSecurityException;

import keymanager.CipherPrimitive;

/**
 * The AES-CTR-HMAC streaming cipher of a key: Tink's AesCtrHmacStreaming, segment keys of keySize
 * bytes derived from key with HKDF over hkdfHash, segments tagged with tagSize bytes of macHash.
 */
public final class HmacKeyCipher extends CipherPrimitive {
    public HmacKeyCipher(byte[] key, String hkdfHash, int keySize, String macHash, int tagSize, int segmentSize)
            throws GeneralSecurityException {
        super(new AesCtrHmacStreaming(key, hkdfHash, keySize, macHash, tagSize, segmentSize, 0));
    }
}
