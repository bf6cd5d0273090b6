/*
 * Function object creating a new SharedDataStorage from the given Context on each call.
 */
package com.sellerex.id.util

import android.content.Context

internal object SharedDataStorageFactory : (Context) -> SharedDataStorage {
    override fun invoke(context: Context): SharedDataStorage {
        return SharedDataStorage(context)
    }
}
