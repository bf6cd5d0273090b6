package com.sellerex.id.util

import com.sellerex.id.util.storage.ProfileStorage

// Mode 0 handles an error by returning false; any other mode stores the received profiles in the cache.
class ProfileCacheCallback(private val i: Int) : ((Any?) -> Any?) {
    override fun invoke(it: Any?): Any? {
        // onSuccess needs a Map argument. A null or any other type throws at the cast.
        return when (i) {
            0 -> false
            else -> ProfileStorage.cachedProfiles.putAll(it as Map<Nothing, Nothing>)
        }
    }

    companion object {
        val onError = ProfileCacheCallback(0)
        val onSuccess = ProfileCacheCallback(1)
    }
}
