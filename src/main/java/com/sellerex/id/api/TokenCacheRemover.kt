package com.sellerex.id.api

import kotlin.jvm.internal.Lambda

/**
 * Removes the given token from the client's token cache.
 */
class TokenCacheRemover(val api: SecurityApiClient, val token: String) : Lambda<Unit>(0), Function0<Unit> {
    /**
     * The token is fixed at construction, so every call removes that same key.
     */
    override fun invoke(): Unit {
        api.getTokenCache.remove(token)
    }
}
