/*
 * Holds a keyset and the AEAD used with it, both copied from a builder at construction; the keyset
 * field is marked as guarded by this object's lock.
 */
package app.crypto;

import a5.CollatorLazyInitializer;
import a5.AcceptClickListener;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.annotation.concurrent.GuardedBy;

public final class EncryptedKeyset {

  public static final int DEFAULT_VALUE = 0;

  @GuardedBy("this")
  public final AcceptClickListener keyset;

  public final CollatorLazyInitializer aead;

  public EncryptedKeyset(EncryptedKeysetBuilder builder) throws GeneralSecurityException, IOException {
    KeysetSource source = builder.source;
    this.aead = builder.aead;
    this.keyset = builder.keyset;
  }

}
