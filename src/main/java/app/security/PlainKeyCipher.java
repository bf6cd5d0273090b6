package app.security;

import com.google.crypto.tink.subtle.AesGcmHkdfStreaming;

import java.security.GeneralSecurityException;

import keymanager.CipherPrimitive;

/**
 * The AES-GCM-HKDF streaming cipher of a key: Tink's AesGcmHkdfStreaming, segment keys of keySize
 * bytes derived from key with HKDF over hkdfHash.
 */
public final class PlainKeyCipher extends CipherPrimitive {
    public PlainKeyCipher(String hkdfHash, int keySize, int segmentSize, byte[] key)
            throws GeneralSecurityException {
        super(new AesGcmHkdfStreaming(key, hkdfHash, keySize, segmentSize, 0));
    }
}
