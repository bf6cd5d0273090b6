/*
 * Singleton function value that creates a new EncryptedStorage for each context and key alias it
 * is given.
 */
package com.sellerex.id.util

import android.content.Context

object EncryptedStorageFactory : (Context, String) -> EncryptedStorage {
    override fun invoke(context: Context, keyAlias: String): EncryptedStorage =
        EncryptedStorage(context, keyAlias)
}
