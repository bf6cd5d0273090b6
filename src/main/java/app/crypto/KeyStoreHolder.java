/*
 * Opens a platform key store on construction and exposes it through a public field. The store type
 * name is assembled from a character array at runtime, and the store is loaded before it is
 * published for use.
 */
package app.crypto;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

public final class KeyStoreHolder {

  public KeyStore keyStore = null;

  public KeyStoreHolder() {
    try {
      char[] chars = new char[15];
      chars[1] = (char) (0xffffa7df ^ 0xffffa7b1);
      chars[5] = (char) (chars[1] ^ 7);
      chars[6] = (char) (chars[5] ^ 0xd);
      chars[4] = (char) (chars[1] ^ 1);
      chars[3] = (char) (chars[1] ^ 0x1c);
      chars[9] = (char) (chars[1] ^ 0x17);
      chars[2] = (char) (chars[9] ^ 0x1d);
      chars[0] = (char) (chars[1] ^ 0x2f);
      chars[13] = (char) (chars[4] ^ 0x1d);
      chars[10] = (char) (chars[4] ^ 0x3c);
      chars[7] = (char) (chars[2] ^ 0x2f);
      chars[8] = (char) (chars[1] ^ 0xb);
      chars[12] = (char) (chars[5] ^ 6);
      chars[11] = (char) (chars[1] ^ 0x1a);
      chars[14] = (char) (chars[1] ^ 0xb);
      this.keyStore = KeyStore.getInstance(new String(chars).intern());
      // Keystore must be loaded before it can be accessed.
      this.keyStore.load(null);
    } catch (GeneralSecurityException | IOException ex) {
      // Checked lookup and load failures are rethrown unchecked, so construction either yields a
      // loaded store or fails.
      throw new IllegalStateException(ex);
    }
  }
}
