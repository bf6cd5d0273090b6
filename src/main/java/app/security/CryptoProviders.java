package app.security;

import com.google.crypto.tink.subtle.EngineFactory;
import com.google.crypto.tink.subtle.EngineWrapper;

import java.security.KeyFactory;
import java.security.MessageDigest;

import javax.crypto.Cipher;

/**
 * The JCE engines the signers get their ciphers, digests and key factories from; Tink's
 * EngineFactory instances.
 */
public final class CryptoProviders {
    public static final EngineFactory<EngineWrapper.TCipher, Cipher> CIPHER = EngineFactory.CIPHER;
    public static final EngineFactory<EngineWrapper.TMessageDigest, MessageDigest> MESSAGE_DIGEST =
            EngineFactory.MESSAGE_DIGEST;
    public static final EngineFactory<EngineWrapper.TKeyFactory, KeyFactory> KEY_FACTORY = EngineFactory.KEY_FACTORY;

    private CryptoProviders() {
    }
}
