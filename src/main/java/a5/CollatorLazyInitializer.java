package a5;

import com.google.crypto.tink.Aead;

/**
 * Authenticated encryption with associated data; Tink's Aead.
 */
public interface CollatorLazyInitializer extends Aead {
}
