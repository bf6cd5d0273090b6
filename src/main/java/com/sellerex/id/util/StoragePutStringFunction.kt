/*
 * Exposes PersistentStorage.putString as a plain function, passing the key and a possibly null
 * value through.
 */
package com.sellerex.id.util

internal class StoragePutStringFunction(
    private val storage: PersistentStorage
) : (String, String?) -> Unit {
    override fun invoke(key: String, value: String?) {
        storage.putString(key, value)
    }
}
