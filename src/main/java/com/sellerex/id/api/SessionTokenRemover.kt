/*
 * When called with no arguments, removes the stored token from the client's session token cache.
 */
package com.sellerex.id.api

internal class SessionTokenRemover(
    private val _client: SecurityApiClient,
    private val _token: String) : () -> Unit {

    override operator fun invoke() {
        _client.getSessionTokenCache.remove(_token)
    }
}
