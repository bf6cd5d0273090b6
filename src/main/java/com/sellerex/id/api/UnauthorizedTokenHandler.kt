/*
 * Drops a rejected token from both the cache and the persisted store, then notifies the client,
 * when an UnauthorizedTokenException arrives.
 */
package com.sellerex.id.api

import kotlin.jvm.internal.Lambda

class UnauthorizedTokenHandler(
    val client: SecurityApiClient,
    val token: String
) : Lambda<Unit>(1), (Exception) -> Unit {

    override fun invoke(e: Exception) {
        // Other exception types are ignored.
        if (e is UnauthorizedTokenException) {
            client.cachedTokens.remove(token)
            client.putPersistedToken(token, null)
            client.onUnauthorizedScidToken(token)
        }
    }
}
