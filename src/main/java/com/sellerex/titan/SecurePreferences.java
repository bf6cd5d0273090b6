/*
 * Stores string preferences in a private SharedPreferences file with every value encrypted, and
 * each key encrypted as well when encryptKeys is set; both are stored Base64-encoded without line
 * wraps. The constructor creates four Cipher objects, two for each transformation, and initCiphers
 * keys all of them from a digest of the password. Every later call shares these ciphers.
 * getString, put and removeValue each turn the caller's key into the stored name the same way. An
 * entry written by put is therefore found only while the password and the encryptKeys setting
 * match those used when it was written.
 */
package com.sellerex.titan;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.nativebridge.StringLookup;

import io.sentry.android.core.SentryLogcatAdapter;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences
{
	/**
	 * Unchecked wrapper that lets cipher and encoding failures leave the constructor and the
	 * accessors without checked throws clauses.
	 */
	public static class SecurePreferencesException extends RuntimeException
	{
		public SecurePreferencesException(Throwable t)
		{
			super(t);
		}
	}

	public final SharedPreferences preferences;
	/**
	 * Both value ciphers get the same key and IV, so a value encrypted by one decrypts with the
	 * other.
	 */
	public final Cipher valueEncryptCipher;
	public final Cipher valueDecryptCipher;
	/**
	 * Key ciphers are initialised without an IV. The encrypted key becomes the stored entry name,
	 * so lookups work only if encrypting the same key always gives the same bytes.
	 */
	public final Cipher keyEncryptCipher;
	public final Cipher keyDecryptCipher;
	/**
	 * Fixed at construction. Changing it for an existing file makes earlier entries unreachable by
	 * key, though removeValue still clears entries stored under the plain name.
	 */
	public final boolean encryptKeys;

	public SecurePreferences(Context context, String sharedPrefsFile, String password, boolean encryptKeys)
			throws SecurePreferencesException
	{
		// Every final field is assigned only on the success path, and both catch blocks rethrow,
		// so no half-built object escapes.
		try
		{
			// Cipher transformations are assembled from obfuscated characters at runtime
			char[] valueCipherChars = new char[20];
			// Slot 6 is seeded from a constant XOR and every other slot is XORed from one already
			// set, so these assignments must keep their order; all 20 slots are filled before the
			// String is built.
			valueCipherChars[6] = (char) (0x7eb7 ^ 0x7ef4);
			valueCipherChars[19] = (char) (valueCipherChars[6] ^ 0x24);
			valueCipherChars[17] = (char) (valueCipherChars[19] ^ 0xe);
			valueCipherChars[3] = (char) (valueCipherChars[6] ^ 0x6c);
			valueCipherChars[13] = (char) (valueCipherChars[3] ^ 0x7f);
			valueCipherChars[12] = (char) (valueCipherChars[17] ^ 0x5c);
			valueCipherChars[15] = (char) (valueCipherChars[12] ^ 0x51);
			valueCipherChars[11] = (char) (valueCipherChars[13] ^ 3);
			valueCipherChars[1] = (char) (valueCipherChars[12] ^ 0x70);
			valueCipherChars[18] = (char) (valueCipherChars[19] ^ 9);
			valueCipherChars[8] = (char) (valueCipherChars[18] ^ 0x3e);
			valueCipherChars[5] = (char) (valueCipherChars[1] ^ 7);
			valueCipherChars[16] = (char) (valueCipherChars[8] ^ 0x34);
			valueCipherChars[0] = (char) (valueCipherChars[12] ^ 0x74);
			valueCipherChars[9] = (char) (valueCipherChars[16] ^ 0x2f);
			valueCipherChars[2] = (char) (valueCipherChars[15] ^ 0x37);
			valueCipherChars[14] = (char) (valueCipherChars[19] ^ 6);
			valueCipherChars[10] = (char) (valueCipherChars[18] ^ 0x2d);
			valueCipherChars[7] = (char) (valueCipherChars[19] ^ 0x48);
			valueCipherChars[4] = (char) (valueCipherChars[13] ^ 0x13);
			// The same string creates both value ciphers, so the pair always uses one
			// transformation.
			String valueCipherTransformation = new String(valueCipherChars).intern();
			this.valueEncryptCipher = Cipher.getInstance(valueCipherTransformation);
			this.valueDecryptCipher = Cipher.getInstance(valueCipherTransformation);

			char[] keyCipherChars = new char[20];
			// Same scheme, seeded at slot 9. The int XOR keeps only its low 16 bits after the char
			// cast, and all 20 slots are set.
			keyCipherChars[9] = (char) (0xffff85ff ^ 0xffff85b4);
			keyCipherChars[14] = (char) (keyCipherChars[9] ^ 0x2a);
			keyCipherChars[11] = (char) (keyCipherChars[14] ^ 0x32);
			keyCipherChars[5] = (char) (keyCipherChars[9] ^ 8);
			keyCipherChars[6] = (char) (keyCipherChars[9] ^ 9);
			keyCipherChars[3] = (char) (keyCipherChars[6] ^ 0x6d);
			keyCipherChars[8] = (char) (keyCipherChars[9] ^ 0x1b);
			keyCipherChars[0] = (char) (keyCipherChars[11] ^ 0x12);
			keyCipherChars[18] = (char) (keyCipherChars[3] ^ 0x41);
			keyCipherChars[10] = (char) (keyCipherChars[0] ^ 2);
			keyCipherChars[16] = (char) (keyCipherChars[11] ^ 0x37);
			keyCipherChars[19] = (char) (keyCipherChars[6] ^ 0x25);
			keyCipherChars[13] = (char) (keyCipherChars[5] ^ 0x13);
			keyCipherChars[17] = (char) (keyCipherChars[16] ^ 0xd);
			keyCipherChars[12] = (char) (keyCipherChars[10] ^ 0x76);
			keyCipherChars[2] = (char) (keyCipherChars[12] ^ 0x66);
			keyCipherChars[15] = (char) (keyCipherChars[11] ^ 0x37);
			keyCipherChars[1] = (char) (keyCipherChars[18] ^ 0x2b);
			keyCipherChars[4] = (char) (keyCipherChars[15] ^ 0x21);
			keyCipherChars[7] = (char) (keyCipherChars[6] ^ 0x6d);
			String keyCipherTransformation = new String(keyCipherChars).intern();
			this.keyEncryptCipher = Cipher.getInstance(keyCipherTransformation);
			this.keyDecryptCipher = Cipher.getInstance(keyCipherTransformation);
			// Must run after all four ciphers exist, because it sizes the IV from
			// valueEncryptCipher and initialises every cipher.
			initCiphers(password);

			// MODE_PRIVATE keeps the file readable only by this app's user ID.
			this.preferences = context.getSharedPreferences(sharedPrefsFile, Context.MODE_PRIVATE);

			this.encryptKeys = encryptKeys;
		}
		catch (GeneralSecurityException e)
		{
			// The failure is reported before wrapping, so it is logged even if the caller catches
			// SecurePreferencesException.
			GameApp.debuggerException(e);
			throw new SecurePreferencesException(e);
		}
		catch (UnsupportedEncodingException e)
		{
			GameApp.debuggerException(e);
			throw new SecurePreferencesException(e);
		}
	}

	/**
	 * Derives one SecretKeySpec from the digest of secretKey and applies it to all four ciphers;
	 * the value ciphers also get the fixed IV and the key ciphers get none. Calling it again
	 * rekeys every cipher, so entries written under the old password no longer decrypt.
	 */
	public final void initCiphers(String secretKey)
			throws UnsupportedEncodingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException
	{
		byte[] iv = new byte[this.valueEncryptCipher.getBlockSize()];
		// The looked-up string's default-charset bytes must be at least one block long, or
		// System.arraycopy throws IndexOutOfBoundsException, which the constructor does not catch.
		System.arraycopy(StringLookup.decode(3537).getBytes(), 0, iv, 0, this.valueEncryptCipher.getBlockSize());
		IvParameterSpec ivSpec = new IvParameterSpec(iv);

		String keyAlgorithm = StringLookup.decode(3538);
		MessageDigest md = MessageDigest.getInstance(keyAlgorithm);
		md.reset();
		// The digest output becomes the key bytes, so the key length follows the digest algorithm
		// and not the password length.
		SecretKeySpec secretKeySpec = new SecretKeySpec(md.digest(secretKey.getBytes(StringLookup.decode(3539))), StringLookup.decode(3540));

		this.valueEncryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivSpec);
		this.valueDecryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivSpec);

		this.keyEncryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
		this.keyDecryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
	}

	/**
	 * Returns the decrypted value for key, or the looked-up fallback when the entry is missing or
	 * cannot be decoded, decrypted or converted. A failure while encrypting the key itself is
	 * thrown instead.
	 */
	public String getString(String key)
	{
		String charsetName = StringLookup.decode(3541);

		String cryptKey = key;
		if (this.encryptKeys)
		{
			byte[] arrayOfByte = null;
			try
			{
				arrayOfByte = cryptKey.getBytes(charsetName);
				try
				{
					arrayOfByte = this.keyEncryptCipher.doFinal(arrayOfByte);
				}
				catch (Exception localException2)
				{
					// This wrapper is caught by the outer catch below, so a cipher failure reaches
					// the caller wrapped twice.
					throw new SecurePreferencesException(localException2);
				}
			}
			catch (Exception localException1)
			{
				GameApp.debuggerException(localException1);
				throw new SecurePreferencesException(localException1);
			}
			// Flag 2 is Base64.NO_WRAP. put and removeValue use the same flag, so the stored names
			// match.
			cryptKey = Base64.encodeToString(arrayOfByte, 2);
		}

		boolean contains = this.preferences.contains(cryptKey);
		// value starts as the fallback and is replaced only when all three decoding steps succeed.
		String value = StringLookup.decode(3542);
		if (contains)
		{
			String cryptValue = this.preferences.getString(cryptKey, value);
			String tag = StringLookup.decode(3543);

			// Each failure breaks out of this labelled block, which skips the remaining steps and
			// leaves value at the fallback.
			decryption:
			{
				byte[] arrayOfByte;
				try
				{
					arrayOfByte = Base64.decode(cryptValue, 2);
				}
				catch (Exception localException1)
				{
					SentryLogcatAdapter.d(tag, StringLookup.decode(3546));
					break decryption;
				}
				try
				{
					try
					{
						arrayOfByte = this.valueDecryptCipher.doFinal(arrayOfByte);
					}
					catch (Exception localException2)
					{
						// Caught by the enclosing catch, so a decryption failure is logged and not
						// thrown.
						throw new SecurePreferencesException(localException2);
					}
				}
				catch (Exception localException4)
				{
					SentryLogcatAdapter.e(tag, StringLookup.decode(3545), localException4);
					break decryption;
				}
				try
				{
					value = new String(arrayOfByte, charsetName);
				}
				catch (Exception localException3)
				{
					SentryLogcatAdapter.e(tag, StringLookup.decode(3544), localException3);
				}
			}
			// An empty result deletes the stored entry, whether it came from decryption or from
			// the fallback after a failed read.
			if (value.isEmpty())
			{
				this.preferences.edit().remove(cryptKey).apply();
			}
		}

		return value;
	}

	/**
	 * Encrypts key as getString does. A null or empty value deletes the entry instead of storing
	 * it.
	 */
	public void put(String key, String value)
	{
		String charsetName = StringLookup.decode(3547);

		String cryptKey = key;
		if (this.encryptKeys)
		{
			byte[] arrayOfByte = null;
			try
			{
				arrayOfByte = cryptKey.getBytes(charsetName);
				try
				{
					arrayOfByte = this.keyEncryptCipher.doFinal(arrayOfByte);
				}
				catch (Exception localException2)
				{
					throw new SecurePreferencesException(localException2);
				}
			}
			catch (Exception localException1)
			{
				GameApp.debuggerException(localException1);
				throw new SecurePreferencesException(localException1);
			}
			cryptKey = Base64.encodeToString(arrayOfByte, 2);
		}

		if (value == null || value.isEmpty())
		{
			if (this.preferences.contains(cryptKey))
			{
				this.preferences.edit().remove(cryptKey).apply();
			}
		}
		else
		{
			byte[] arrayOfByte = null;
			try
			{
				arrayOfByte = value.getBytes(charsetName);
				try
				{
					arrayOfByte = this.valueEncryptCipher.doFinal(arrayOfByte);
				}
				catch (Exception localException4)
				{
					throw new SecurePreferencesException(localException4);
				}
			}
			catch (Exception localException3)
			{
				GameApp.debuggerException(localException3);
				throw new SecurePreferencesException(localException3);
			}
			String cryptValue = Base64.encodeToString(arrayOfByte, 2);
			// apply updates the in-memory map at once and writes to disk in the background, so a
			// following getString already sees the new value.
			this.preferences.edit().putString(cryptKey, cryptValue).apply();
		}
	}

	/**
	 * Removes both the entry under the plain key and the one under its encrypted form, which also
	 * clears entries written while encryptKeys was off. With encryptKeys off, the second check
	 * finds nothing, because apply has already removed the key from memory.
	 */
	public void removeValue(String key)
	{
		if (this.preferences.contains(key))
		{
			this.preferences.edit().remove(key).apply();
		}

		String cryptKey = key;
		if (this.encryptKeys)
		{
			byte[] arrayOfByte = null;

			try
			{
				// If key encryption fails here, the exception is thrown after the plain-key entry
				// is already gone.
				arrayOfByte = cryptKey.getBytes(StringLookup.decode(3548));
				try
				{
					arrayOfByte = this.keyEncryptCipher.doFinal(arrayOfByte);
				}
				catch (Exception e2)
				{
					throw new SecurePreferencesException(e2);
				}
			}
			catch (Exception e3)
			{
				GameApp.debuggerException(e3);
				throw new SecurePreferencesException(e3);
			}

			cryptKey = Base64.encodeToString(arrayOfByte, 2);
		}

		if (this.preferences.contains(cryptKey))
		{
			this.preferences.edit().remove(cryptKey).apply();
		}
	}
}
