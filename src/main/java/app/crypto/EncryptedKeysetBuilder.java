package app.crypto;

import a5.AcceptClickListener;
import a5.CollatorLazyInitializer;

/**
 * The parts an EncryptedKeyset is made of: where its keyset is read from, the master key that
 * encrypts it and the keyset itself.
 */
public final class EncryptedKeysetBuilder {
    public KeysetSource source;
    public CollatorLazyInitializer aead;
    public AcceptClickListener keyset;
}
