/*
 * Authenticated encryption with a key held in a KeyStore: the constructor looks the key up by name
 * and fails if it is absent. encrypt lets the cipher choose a fresh IV and puts it in front of the
 * output, and decrypt reads that IV back from the first 12 bytes before checking and decrypting
 * the rest. Both methods rely on the same layout of a 12-byte IV followed by the encrypted data
 * and a 16-byte tag. Each method builds its cipher transformation name at runtime from a character
 * array.
 */
package app.crypto;

import a5.CollatorLazyInitializer;
import text.UrlHelper;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class AndroidKeystoreAead implements CollatorLazyInitializer {

  /**
   * Set once in the constructor and not null afterwards; the same key serves both directions.
   */
  public final SecretKey key;

  public AndroidKeystoreAead(String keysetName, KeyStore keyStore) throws GeneralSecurityException {
    // Looked up with a null password; KeyStore.getKey returns null for an unknown alias rather
    // than throwing, hence the check below.
    this.key = (SecretKey) keyStore.getKey(keysetName, null);
    if (key == null) {
      char[] chars = new char[38];
      chars[27] = (char) (0xffff8314 ^ 0xffff836d);
      chars[37] = (char) (chars[27] ^ 0x59);
      chars[22] = (char) (chars[27] ^ 0x11);
      chars[31] = (char) (chars[27] ^ 0xd);
      chars[1] = (char) (chars[37] ^ 0x45);
      chars[19] = (char) (chars[31] ^ 0x10);
      chars[14] = (char) (chars[22] ^ 0x1c);
      chars[7] = (char) (chars[27] ^ 0x1c);
      chars[6] = (char) (chars[7] ^ 0x17);
      chars[36] = (char) (chars[14] ^ 0x4e);
      chars[9] = (char) (chars[37] ^ 0x43);
      chars[10] = (char) (chars[9] ^ 2);
      chars[5] = (char) (chars[9] ^ 0xc);
      chars[30] = (char) (chars[19] ^ 0xd);
      chars[33] = (char) (chars[6] ^ 0x52);
      chars[8] = (char) (chars[36] ^ 0x1a);
      chars[16] = (char) (chars[27] ^ 0x15);
      chars[3] = (char) (chars[6] ^ 1);
      chars[20] = (char) (chars[27] ^ 0x59);
      chars[18] = (char) (chars[8] ^ 0x41);
      chars[28] = (char) (chars[18] ^ 0x41);
      chars[23] = (char) (chars[33] ^ 0x45);
      chars[13] = (char) (chars[31] ^ 0x1b);
      chars[26] = (char) (chars[18] ^ 4);
      chars[4] = (char) (chars[13] ^ 0x1b);
      chars[35] = (char) (chars[20] ^ 0x64);
      chars[17] = (char) (chars[33] ^ 0x4f);
      chars[32] = (char) (chars[22] ^ 0);
      chars[2] = (char) (chars[5] ^ 0x16);
      chars[24] = (char) (chars[4] ^ 0x54);
      chars[25] = (char) (chars[14] ^ 0x1f);
      chars[12] = (char) (chars[5] ^ 1);
      chars[11] = (char) (chars[18] ^ 0xf);
      chars[21] = (char) (chars[23] ^ 0x11);
      chars[0] = (char) (chars[10] ^ 0x2a);
      chars[15] = (char) (chars[30] ^ 0x49);
      chars[29] = (char) (chars[24] ^ 0x57);
      chars[34] = (char) (chars[27] ^ 0x30);
      // The message is a prefix assembled at runtime followed by the requested keyset name, so the
      // missing alias shows in the exception.
      String msg = UrlHelper.concat(new String(chars).intern(), keysetName);
      throw new InvalidKeyException(msg);
    }
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
    // The bound is Integer.MAX_VALUE minus 28, so adding the 12-byte IV and 16-byte tag below
    // cannot overflow an int.
    if (plaintext.length > 2147483619){
      char[] chars = new char[18];
      chars[14] = (char) (0x6ca1 ^ 0x6ccd);
      chars[4] = (char) (chars[14] ^ 2);
      chars[10] = (char) (chars[4] ^ 0x1a);
      chars[5] = (char) (chars[10] ^ 0);
      chars[9] = (char) (chars[5] ^ 0x54);
      chars[7] = (char) (chars[14] ^ 0x14);
      chars[16] = (char) (chars[5] ^ 0x1a);
      chars[17] = (char) (chars[4] ^ 9);
      chars[12] = (char) (chars[14] ^ 3);
      chars[1] = (char) (chars[5] ^ 0x18);
      chars[6] = (char) (chars[10] ^ 0x11);
      chars[2] = (char) (chars[5] ^ 0x15);
      chars[8] = (char) (chars[12] ^ 0x1b);
      chars[11] = (char) (chars[4] ^ 1);
      chars[13] = (char) (chars[10] ^ 0x54);
      chars[15] = (char) (chars[9] ^ 0x4f);
      chars[3] = (char) (chars[14] ^ 5);
      chars[0] = (char) (chars[14] ^ 0x1c);
      throw new GeneralSecurityException(new String(chars).intern());
    }

    // For example, a 100-byte plaintext gives a 128-byte output: bytes 0 to 11 hold the IV and
    // bytes 12 to 127 hold the ciphertext and tag.
    byte[] output = new byte[plaintext.length + 12 + 16];

    char[] chars = new char[17];
    chars[9] = (char) (0x5bca ^ 0x5ba5);
    chars[14] = (char) (chars[9] ^ 6);
    chars[5] = (char) (chars[9] ^ 0x2c);
    chars[11] = (char) (chars[14] ^ 8);
    chars[15] = (char) (chars[9] ^ 1);
    chars[4] = (char) (chars[11] ^ 0x26);
    chars[0] = (char) (chars[11] ^ 0x20);
    chars[6] = (char) (chars[15] ^ 0x23);
    chars[12] = (char) (chars[5] ^ 0x27);
    chars[3] = (char) (chars[12] ^ 0x4b);
    chars[8] = (char) (chars[6] ^ 3);
    chars[10] = (char) (chars[11] ^ 0x31);
    chars[7] = (char) (chars[10] ^ 0x7f);
    chars[2] = (char) (chars[8] ^ 0x1d);
    chars[1] = (char) (chars[14] ^ 0x2c);
    chars[13] = (char) (chars[12] ^ 0);
    chars[16] = (char) (chars[0] ^ 0x26);
    Cipher cipher = Cipher.getInstance(new String(chars).intern());
    // No parameters are passed, so the provider generates the IV; getIV reads it back only after
    // doFinal.
    cipher.init(Cipher.ENCRYPT_MODE, key);
    // Associated data must be supplied before doFinal and must be identical on decryption, or
    // authentication fails.
    cipher.updateAAD(associatedData);
    // Writes the ciphertext and tag straight into the output, starting after the 12 bytes kept for
    // the IV.
    cipher.doFinal(plaintext, 0, plaintext.length, output, 12);

    System.arraycopy(cipher.getIV(), 0, output, 0, 12);

    return output;
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
    // 28 is the 12-byte IV plus the 16-byte tag, the smallest valid input, which is what an empty
    // plaintext produces.
    if (ciphertext.length < 28) {
      char[] chars = new char[20];
      chars[9] = (char) (0xffff8e51 ^ 0xffff8e25);
      chars[11] = (char) (chars[9] ^ 0);
      chars[0] = (char) (chars[9] ^ 0x17);
      chars[19] = (char) (chars[11] ^ 0);
      chars[8] = (char) (chars[11] ^ 0xc);
      chars[7] = (char) (chars[0] ^ 6);
      chars[16] = (char) (chars[9] ^ 0x1c);
      chars[10] = (char) (chars[16] ^ 0x48);
      chars[14] = (char) (chars[9] ^ 0x54);
      chars[5] = (char) (chars[10] ^ 0x52);
      chars[13] = (char) (chars[19] ^ 0x1b);
      chars[3] = (char) (chars[8] ^ 0x10);
      chars[1] = (char) (chars[16] ^ 1);
      chars[6] = (char) (chars[7] ^ 0x11);
      chars[18] = (char) (chars[16] ^ 0x1a);
      chars[2] = (char) (chars[7] ^ 0x15);
      chars[17] = (char) (chars[14] ^ 0x4f);
      chars[4] = (char) (chars[2] ^ 0x15);
      chars[15] = (char) (chars[2] ^ 3);
      chars[12] = (char) (chars[9] ^ 0x1b);
      String msg = new String(chars).intern();
      throw new GeneralSecurityException(msg);
    }

    // Uses a 128-bit tag length and takes the IV from bytes 0 to 11 of the input, matching the
    // layout that encrypt writes.
    final GCMParameterSpec params = new GCMParameterSpec(128, ciphertext, 0, 12);

    char[] chars = new char[17];
    chars[7] = (char) (0xffffd3c3 ^ 0xffffd3ec);
    chars[8] = (char) (chars[7] ^ 0x61);
    chars[13] = (char) (chars[7] ^ 0x4b);
    chars[14] = (char) (chars[7] ^ 0x46);
    chars[15] = (char) (chars[8] ^ 0x20);
    chars[3] = (char) (chars[8] ^ 0x61);
    chars[2] = (char) (chars[13] ^ 0x37);
    chars[11] = (char) (chars[2] ^ 0x32);
    chars[10] = (char) (chars[3] ^ 0x7f);
    chars[4] = (char) (chars[7] ^ 0x68);
    chars[0] = (char) (chars[4] ^ 6);
    chars[16] = (char) (chars[8] ^ 0x29);
    chars[1] = (char) (chars[16] ^ 0x22);
    chars[9] = (char) (chars[7] ^ 0x40);
    chars[6] = (char) (chars[1] ^ 8);
    chars[12] = (char) (chars[2] ^ 0x37);
    chars[5] = (char) (chars[0] ^ 2);
    Cipher cipher = Cipher.getInstance(new String(chars).intern());
    cipher.init(Cipher.DECRYPT_MODE, key, params);
    cipher.updateAAD(associatedData);

    // Decrypts everything after the IV; a wrong key, changed bytes or different associated data
    // make doFinal throw instead of returning data.
    return cipher.doFinal(ciphertext, 12, ciphertext.length - 12);
  }
}
