/*
 * Resolves a session token for a key by checking the in-memory cache, then the persisted store,
 * and only then awaiting the result of getTokenCache. Expired entries are removed from whichever
 * layer held them, and a valid persisted token is copied into cachedTokens.
 */
package com.sellerex.id.api

/**
 * Session token fetch output Coroutine
 */

internal suspend fun sessionTokenFetchCoroutine(
    securityApiClient: SecurityApiClient,
    sessionKey: String
): SessionTokenData? {
    var lowerTokenLibrary: SessionTokenData? = securityApiClient.cachedTokens[sessionKey]
    if (lowerTokenLibrary != null && lowerTokenLibrary.hasExpired()) {
        lowerTokenLibrary.toString()
        securityApiClient.cachedTokens.remove(sessionKey)
        lowerTokenLibrary = null
    }

    var token: SessionTokenData? = lowerTokenLibrary ?: securityApiClient.getPersistedToken(sessionKey)?.let { persistedToken ->
        if (persistedToken.hasExpired()) {
            persistedToken.toString()
            securityApiClient.putPersistedToken(sessionKey, null)
            null
        } else {
            persistedToken.toString()
            securityApiClient.cachedTokens.put(sessionKey, persistedToken)
            persistedToken
        }
    }

    if (token != null) {
        val tokenCopy: SessionTokenData? = token
        // A token that is due for refresh is still returned to the caller.
        if (tokenCopy!!.shouldRefresh()) {
            tokenCopy.toString()
            // Starts a refresh in the background while the current token is still returned
            securityApiClient.getTokenCache[sessionKey]
        }
        return tokenCopy
    }

    // Reached only when neither layer held an unexpired token; the awaited result may be null.
    val sessionTokenData = securityApiClient.getTokenCache[sessionKey].await() as SessionTokenData?
    return sessionTokenData
}
