/*
 * Keeps string values in a private SharedPreferences file, encrypted under a key derived from a
 * password, and can encrypt the stored key names too. The constructor creates a value cipher pair
 * (writer, reader) and a key-name pair (keyWriter, keyReader). initCiphers then gives all four
 * ciphers one key built from a digest of the password, and only the value pair also gets an IV.
 * put stores Base64 ciphertext, getString reverses it, and a null or empty value removes the entry
 * instead of storing it. Algorithm names, charsets and log texts come from StringLookup.
 */
package com.sellerex.id.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.nativebridge.StringLookup;

public class SecurePreferences {
    private static final String CHARSET = null;
    private static final String KEY_TRANSFORMATION = null;
    private static final String SECRET_KEY_HASH_TRANSFORMATION = null;
    private static final String TAG = null;
    private static final String TRANSFORMATION = null;
    private final Cipher keyReader;
    /**
     * Encrypts key names in toKey when encryptKeys is true; the key-name pair gets the shared key
     * but no IV.
     */
    private final Cipher keyWriter;
    private final SharedPreferences preferences;
    /**
     * reader and writer share one key and one IV, so reader inverts exactly what writer produced.
     */
    private final Cipher reader;
    private final Cipher writer;
    /**
     * When false, key names are stored as given and only values are encrypted.
     */
    private final boolean encryptKeys;

    /**
     * Logs through Sentry and throws SecurePreferences$SecurePreferencesException if a cipher
     * cannot be created or initialised or a charset is unsupported, so any constructed instance
     * has all four ciphers initialised.
     */
    public SecurePreferences(Context context, String preferencesName, String cryptoPassword, boolean encryptKeys) throws SecurePreferences$SecurePreferencesException {
        // The cipher names and log texts are assembled at runtime.
        char[] keyTransformationChars = new char[20];
        // In this array and the three below, only the first element comes from a literal. Each
        // later element is XORed from one assigned earlier, so the statements must keep this
        // order, or they read a char still at its default of zero.
        keyTransformationChars[14] = (char) (0xffffab3f ^ 0xffffab5e);
        keyTransformationChars[10] = (char) (keyTransformationChars[14] ^ 0x22);
        keyTransformationChars[12] = (char) (keyTransformationChars[10] ^ 0x76);
        keyTransformationChars[18] = (char) (keyTransformationChars[10] ^ 0x2d);
        keyTransformationChars[15] = (char) (keyTransformationChars[14] ^ 5);
        keyTransformationChars[9] = (char) (keyTransformationChars[10] ^ 8);
        keyTransformationChars[17] = (char) (keyTransformationChars[9] ^ 0x22);
        keyTransformationChars[8] = (char) (keyTransformationChars[12] ^ 0x65);
        keyTransformationChars[2] = (char) (keyTransformationChars[14] ^ 0x32);
        keyTransformationChars[6] = (char) (keyTransformationChars[10] ^ 1);
        keyTransformationChars[4] = (char) (keyTransformationChars[15] ^ 0x21);
        keyTransformationChars[3] = (char) (keyTransformationChars[17] ^ 0x46);
        keyTransformationChars[16] = (char) (keyTransformationChars[15] ^ 0);
        keyTransformationChars[7] = (char) (keyTransformationChars[2] ^ 0x7c);
        keyTransformationChars[13] = (char) (keyTransformationChars[10] ^ 0x13);
        keyTransformationChars[5] = (char) (keyTransformationChars[3] ^ 0x6c);
        keyTransformationChars[0] = (char) (keyTransformationChars[9] ^ 0xa);
        keyTransformationChars[11] = (char) (keyTransformationChars[3] ^ 0x7c);
        keyTransformationChars[19] = (char) (keyTransformationChars[17] ^ 0xe);
        keyTransformationChars[1] = (char) (keyTransformationChars[18] ^ 0x2b);
        String keyTransformation = new String(keyTransformationChars).intern();
        char[] errorMessageChars = new char[11];
        errorMessageChars[0] = (char) (0xffff9eb4 ^ 0xffff9efd);
        errorMessageChars[6] = (char) (errorMessageChars[0] ^ 0x28);
        errorMessageChars[9] = (char) (errorMessageChars[0] ^ 0x2c);
        errorMessageChars[1] = (char) (errorMessageChars[9] ^ 0xb);
        errorMessageChars[8] = (char) (errorMessageChars[6] ^ 0xd);
        errorMessageChars[3] = (char) (errorMessageChars[8] ^ 0x18);
        errorMessageChars[5] = (char) (errorMessageChars[9] ^ 3);
        errorMessageChars[2] = (char) (errorMessageChars[8] ^ 5);
        errorMessageChars[10] = (char) (errorMessageChars[3] ^ 0x10);
        errorMessageChars[4] = (char) (errorMessageChars[5] ^ 0x46);
        errorMessageChars[7] = (char) (errorMessageChars[3] ^ 0x1d);
        String errorMessage = new String(errorMessageChars).intern();
        char[] tagChars = new char[17];
        tagChars[8] = (char) (0xffffb1db ^ 0xffffb1be);
        tagChars[6] = (char) (tagChars[8] ^ 0x35);
        tagChars[11] = (char) (tagChars[6] ^ 0x22);
        tagChars[13] = (char) (tagChars[11] ^ 0x1c);
        tagChars[4] = (char) (tagChars[8] ^ 0x17);
        tagChars[2] = (char) (tagChars[8] ^ 6);
        tagChars[14] = (char) (tagChars[4] ^ 0x11);
        tagChars[5] = (char) (tagChars[4] ^ 0x17);
        tagChars[7] = (char) (tagChars[13] ^ 0x1c);
        tagChars[15] = (char) (tagChars[2] ^ 6);
        tagChars[12] = (char) (tagChars[8] ^ 0);
        tagChars[1] = (char) (tagChars[7] ^ 0x17);
        tagChars[16] = (char) (tagChars[4] ^ 1);
        tagChars[0] = (char) (tagChars[13] ^ 0x3d);
        tagChars[9] = (char) (tagChars[8] ^ 3);
        tagChars[3] = (char) (tagChars[7] ^ 7);
        tagChars[10] = (char) (tagChars[7] ^ 0x17);
        String tag = new String(tagChars).intern();
        char[] transformationChars = new char[20];
        transformationChars[6] = (char) (0xffffd39e ^ 0xffffd3dd);
        transformationChars[19] = (char) (transformationChars[6] ^ 0x24);
        transformationChars[14] = (char) (transformationChars[19] ^ 6);
        transformationChars[15] = (char) (transformationChars[6] ^ 0x27);
        transformationChars[9] = (char) (transformationChars[15] ^ 0x2f);
        transformationChars[17] = (char) (transformationChars[6] ^ 0x2a);
        transformationChars[1] = (char) (transformationChars[17] ^ 0x2c);
        transformationChars[18] = (char) (transformationChars[15] ^ 0xa);
        transformationChars[2] = (char) (transformationChars[6] ^ 0x10);
        transformationChars[16] = (char) (transformationChars[9] ^ 0x2f);
        transformationChars[11] = (char) (transformationChars[6] ^ 0x10);
        transformationChars[8] = (char) (transformationChars[17] ^ 0x39);
        transformationChars[12] = (char) (transformationChars[8] ^ 0x65);
        transformationChars[7] = (char) (transformationChars[1] ^ 0x6a);
        transformationChars[0] = (char) (transformationChars[8] ^ 0x11);
        transformationChars[4] = (char) (transformationChars[2] ^ 0x10);
        transformationChars[5] = (char) (transformationChars[8] ^ 0x12);
        transformationChars[10] = (char) (transformationChars[18] ^ 0x2d);
        transformationChars[3] = (char) (transformationChars[8] ^ 0x7f);
        transformationChars[13] = (char) (transformationChars[10] ^ 0x13);
        String transformation = new String(transformationChars).intern();
        try {
            // The Cipher objects must exist before initCiphers runs, because getIv reads writer's
            // block size and initCiphers initialises all four.
            this.writer = Cipher.getInstance(transformation);
            this.reader = Cipher.getInstance(transformation);
            this.keyWriter = Cipher.getInstance(keyTransformation);
            this.keyReader = Cipher.getInstance(keyTransformation);
            initCiphers(cryptoPassword);
            // MODE_PRIVATE restricts the preferences file to the calling app.
            this.preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        } catch (GeneralSecurityException e2) {
            // Both catch blocks log the same tag and message with the cause, then wrap it so that
            // callers handle a single exception type.
            io.sentry.android.core.SentryLogcatAdapter.e(tag, errorMessage, e2);
            throw new SecurePreferences$SecurePreferencesException(e2);
        } catch (UnsupportedEncodingException e3) {
            io.sentry.android.core.SentryLogcatAdapter.e(tag, errorMessage, e3);
            throw new SecurePreferences$SecurePreferencesException(e3);
        }
    }

    /**
     * doFinal processes the whole input and leaves the cipher back in its just-initialised state,
     * which lets the same four ciphers be reused for every call. Any failure, such as bad padding
     * on corrupted data, is wrapped in SecurePreferences$SecurePreferencesException.
     */
    private static byte[] convert(Cipher cipher, byte[] bs) throws SecurePreferences$SecurePreferencesException {
        try {
            return cipher.doFinal(bs);
        } catch (Exception e2) {
            throw new SecurePreferences$SecurePreferencesException(e2);
        }
    }

    /**
     * Hashes the password with a digest algorithm and charset looked up from StringLookup. The
     * digest bytes become the raw key, so the digest length sets the key size.
     */
    private byte[] createKeyBytes(String key) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance(StringLookup.get(3951));
        digest.reset();
        return digest.digest(key.getBytes(StringLookup.get(3952)));
    }

    /**
     * Reverses encrypt in three stages: Base64 decoding, deciphering through convert, and decoding
     * the bytes as text. A failure at any stage is logged, and the fallback text from StringLookup
     * is returned, so malformed stored data does not throw here.
     */
    private String decrypt(String encrypted, Cipher cipher) {
        String result = StringLookup.get(3953);
        String tag = StringLookup.get(3954);
        byte[] bytes;
        try {
            bytes = Base64.decode(encrypted, Base64.NO_WRAP);
        } catch (Exception e2) {
            // Malformed Base64 is logged at debug level without the exception, unlike the two
            // later failures.
            io.sentry.android.core.SentryLogcatAdapter.d(tag, StringLookup.get(3958));
            return result;
        }
        try {
            bytes = convert(cipher, bytes);
        } catch (Exception e3) {
            io.sentry.android.core.SentryLogcatAdapter.e(tag, StringLookup.get(3957), e3);
            return result;
        }
        try {
            return new String(bytes, StringLookup.get(3955));
        } catch (Exception e4) {
            io.sentry.android.core.SentryLogcatAdapter.e(tag, StringLookup.get(3956), e4);
            return result;
        }
    }

    /**
     * Values always go through reader, the IV-based cipher that pairs with writer in putValue.
     */
    private String decryptValue(String value) {
        return decrypt(value, this.reader);
    }

    /**
     * Unlike decrypt, a failure here is logged and rethrown wrapped, so put and toKey stop before
     * touching the preferences.
     */
    private String encrypt(String value, Cipher cipher) throws SecurePreferences$SecurePreferencesException {
        byte[] bytes;
        try {
            bytes = convert(cipher, value.getBytes(StringLookup.get(3959)));
        } catch (Exception e2) {
            io.sentry.android.core.SentryLogcatAdapter.e(StringLookup.get(3960), StringLookup.get(3961), e2);
            throw new SecurePreferences$SecurePreferencesException(e2);
        }
        // NO_WRAP gives a single line with no newline characters, matching the flag that decrypt
        // decodes with.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Builds a block-sized IV from the first blockSize bytes of a StringLookup string in the
     * default charset. The IV is constant, so writer and reader agree on it without storing it
     * next to each value. If the string encodes to fewer bytes than the block size, for example
     * under 16 for a 16-byte block, arraycopy throws IndexOutOfBoundsException.
     */
    private IvParameterSpec getIv() {
        byte[] iv = new byte[this.writer.getBlockSize()];
        System.arraycopy(StringLookup.get(3962).getBytes(), 0, iv, 0, this.writer.getBlockSize());
        return new IvParameterSpec(iv);
    }

    /**
     * The same password always gives the same digest and so the same key, which lets a later
     * instance read values written earlier.
     */
    private SecretKeySpec getSecretKey(String key) throws UnsupportedEncodingException,
            NoSuchAlgorithmException {
        return new SecretKeySpec(
                createKeyBytes(key),
                StringLookup.get(3963)
        );
    }

    /**
     * Gives all four ciphers the same key; only the value pair takes the IV.
     */
    private void initCiphers(String secretKey) throws UnsupportedEncodingException,
            NoSuchAlgorithmException, InvalidKeyException,
            InvalidAlgorithmParameterException {
        IvParameterSpec iv = getIv();
        SecretKeySpec secretKeySpec = getSecretKey(secretKey);
        this.writer.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
        this.reader.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);
        this.keyWriter.init(Cipher.ENCRYPT_MODE, secretKeySpec);
        this.keyReader.init(Cipher.DECRYPT_MODE, secretKeySpec);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getString sees the new value.
     */
    private void putValue(String key, String value) throws SecurePreferences$SecurePreferencesException {
        String valueEncrypted = encrypt(value, this.writer);
        this.preferences.edit().putString(key, valueEncrypted).apply();
    }

    /**
     * getString, put and removeValue all go through this method, so a lookup only finds an entry
     * when encrypting the same name gives the same text each time.
     */
    private String toKey(String key) {
        if (this.encryptKeys) {
            return encrypt(key, this.keyWriter);
        }
        return key;
    }

    /**
     * Returns null when no entry exists under the name that toKey gives. Otherwise it returns the
     * decrypted value, and if that value is empty it also removes the entry, so the next call
     * returns null.
     */
    public String getString(String key) {
        String keyEncrypted = toKey(key);
        if (this.preferences.contains(keyEncrypted)) {
            String valueEncrypted = this.preferences.getString(keyEncrypted, StringLookup.get(3964));
            String value = decryptValue(valueEncrypted);
            if (value.isEmpty()) {
                this.preferences.edit().remove(keyEncrypted).apply();
            }
            return value;
        }
        return null;
    }

    public void put(String key, String value) {
        String keyEncrypted = toKey(key);
        // The null check comes first so that isEmpty is never called on null; for example,
        // put("token", "") removes any stored entry instead of storing ciphertext.
        if (value != null && !value.isEmpty()) {
            putValue(keyEncrypted, value);
        } else if (this.preferences.contains(keyEncrypted)) {
            this.preferences.edit().remove(keyEncrypted).apply();
        }
    }

    /**
     * Clears the entry under both the plain name and the toKey name, so data written under either
     * encryptKeys setting is removed. When encryptKeys is false the two names match, and the
     * second check finds nothing because apply has already updated the in-memory map.
     */
    public void removeValue(String key) {
        if (this.preferences.contains(key)) {
            this.preferences.edit().remove(key).apply();
        }

        String keyEncrypted = toKey(key);
        if (this.preferences.contains(keyEncrypted)) {
            this.preferences.edit().remove(keyEncrypted).apply();
        }
    }

    static {
        // Runs at class load, before any constructor or method of the class, so every
        // StringLookup.get call here comes after this init.
        StringLookup.init(SecurePreferences.class, 119);
    }
}
