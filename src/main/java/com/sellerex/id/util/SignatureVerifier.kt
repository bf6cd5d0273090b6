package com.sellerex.id.util

/**
 * Where the security client keeps its session tokens: writes (null removes) go to the encrypted
 * persistent storage.
 */
internal class SignatureVerifier(private val storage: PersistentStorage) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        storage.putString(key, value)
    }
}
