package com.sellerex.id.util

import android.content.Context
import android.util.Base64
import com.google.crypto.tink.Aead
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.aead.AesGcmKeyManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient

/**
 * Strings kept encrypted on the device under [keyAlias]: an AES-GCM keyset, itself wrapped by the
 * Android Keystore key of that alias (Tink keeps it unwrapped where the Keystore is not available),
 * encrypts each value with its key as associated data, and the result is stored Base64-encoded in
 * the SharedPreferences file named after the alias. Construction throws when the keyset can't be
 * read or made.
 */
class EncryptedStorage(context: Context, keyAlias: String) {
    private val preferences = context.getSharedPreferences(keyAlias, Context.MODE_PRIVATE)
    private val aead: Aead

    init {
        AeadConfig.register()
        aead = AndroidKeysetManager.Builder()
            .withSharedPref(context, keyAlias, keyAlias + KEYSET_FILE_SUFFIX)
            .withKeyTemplate(AesGcmKeyManager.aes256GcmTemplate())
            .withMasterKeyUri(AndroidKeystoreKmsClient.PREFIX + keyAlias)
            .build()
            .keysetHandle
            .getPrimitive(Aead::class.java)
    }

    /**
     * The stored value, or null when there is none or it doesn't decrypt.
     */
    @Synchronized
    fun get(key: String): String? {
        val stored = preferences.getString(key, null) ?: return null
        return try {
            String(aead.decrypt(Base64.decode(stored, Base64.NO_WRAP), key.toByteArray()), Charsets.UTF_8)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Stores [value] under [key]; null removes the key.
     */
    @Synchronized
    fun put(key: String, value: String?) {
        val editor = preferences.edit()
        if (value == null) {
            editor.remove(key)
        } else {
            val encrypted = aead.encrypt(value.toByteArray(Charsets.UTF_8), key.toByteArray())
            editor.putString(key, Base64.encodeToString(encrypted, Base64.NO_WRAP))
        }
        editor.apply()
    }

    private companion object {
        const val KEYSET_FILE_SUFFIX = "_keyset"
    }
}
