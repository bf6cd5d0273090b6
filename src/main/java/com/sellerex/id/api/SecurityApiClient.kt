/*
 * Hands out a session token for each shop identifier, or the identifier itself when session tokens
 * are off, and runs JSON requests on the IO dispatcher. A token request goes through
 * getSessionTokenCache into internalGetSessionToken, which reuses the persisted token unless it
 * needs a refresh and otherwise waits on getTokenCache. getToken retries the fetch, then stores
 * the result in memory and through the putString callback. Each cache drops its entry once the
 * deferred settles, so callers for the same shop at the same time share one request, while later
 * calls start a new one.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.util.Log
import com.sellerex.id.util.PromiseCache
import com.sellerex.id.util.always
import com.sellerex.id.util.fail
import com.sellerex.id.util.success
import com.sellerex.id.util.then
import com.sellerex.id.util.withRetries
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.json.JSONException
import org.json.JSONObject

open class SecurityApiClient(
    var url: String,
    var fallbackUrls: List<String>,
    var useSessionToken: Boolean,
    internal val onUnauthorizedScidToken: (String) -> Unit,
    private val getString: (String) -> String?,
    private val putString: (String, String?) -> Unit,
    private val maxRetryDelayMillis: Long = 10000,
) {

    /**
     * Holds the latest token known for each shop; reuse and fetches write to it, and invalidate
     * removes an entry only if it still holds the token being invalidated.
     */
    internal val cachedTokens = ConcurrentHashMap<String, SessionTokenData>()

    open fun get(scidToken: String, id: String): Deferred<JSONObject> {
        // id is the address asked; the scid token is the credential sent with it.
        return GlobalScope.async<JSONObject>(Dispatchers.IO) {
            with(SecurityGetCoroutine(id, scidToken)) { get() } as JSONObject
        }
    }

    // MARK: - Session Token API

    internal val getSessionTokenCache = PromiseCache<String> { params ->
        internalGetSessionToken(params[0])
    }

    internal val getTokenCache = PromiseCache<SessionTokenData> { params ->
        getToken(params[0])
    }

    fun getSessionToken(shopIdentifier: String): Deferred<String> {
        return if (useSessionToken) {
            getSessionTokenCache.get(shopIdentifier)
        } else {
            // Callers get back the shop identifier itself in place of a token, already completed.
            CompletableDeferred(shopIdentifier)
        }
    }

    internal fun internalGetSessionToken(shopIdentifier: String): Deferred<String> {
        return GlobalScope.async {
            val persistedToken = getPersistedToken(shopIdentifier)
            // A missing or unreadable persisted token counts as needing a refresh. For example, a
            // token whose JWT spans 3600 s and which was stored at time t is refreshed after t +
            // 450000 ms, one eighth of its lifetime.
            val needsRefresh = persistedToken?.shouldRefresh() ?: true

            if (persistedToken != null && !needsRefresh) {
                // Current token is still valid, reuse it
                cachedTokens[shopIdentifier] = persistedToken
                return@async persistedToken
            }

            // Goes through the second cache so that concurrent refreshes for one shop share a
            // single fetch.
            getTokenCache.get(shopIdentifier).await()
        }.then { it.sessionToken }.always {
            getSessionTokenCache.remove(shopIdentifier)
        }
    }

    internal fun getToken(shopIdentifier: String): Deferred<SessionTokenData> {
        return withRetries({
            // The token service's path on the main address and its fallbacks, in random order.
            GlobalScope.async { fetchSecurityToken(shopIdentifier) }
        }, maxDelayMillis = maxRetryDelayMillis).success { sessionToken: SessionTokenData ->
            // Persist the token
            cachedTokens[shopIdentifier] = sessionToken
            putPersistedToken(shopIdentifier, sessionToken)
        }.fail { error ->
            if (error is ApiError) {
                // Only an ApiError, such as handleResponseToken throws when the response flag is
                // false, reports the scid token; other failures do not.
                onUnauthorizedScidToken(shopIdentifier)
            }
        }.always {
            getTokenCache.remove(shopIdentifier)
        }
    }

    @Throws(ApiError::class, JSONException::class)
    internal fun handleResponseToken(response: JSONObject): SessionTokenData {
        // getBoolean throws JSONException when the flag is absent, which propagates as declared.
        if (response.getBoolean(StringLookup.get(4334))) {
            val sessionToken = response.getString(StringLookup.get(4335))
            return SessionTokenData(sessionToken)
        }
        val message = response.optString(StringLookup.get(4338), StringLookup.get(4337))
        throw ApiError(message)
    }

    fun invalidate(shopIdentifier: String, sessionToken: String) {
        val cachedToken = cachedTokens[shopIdentifier]
        if (cachedToken?.sessionToken == sessionToken) {
            // The two-argument remove takes the entry out only if it is still this exact object,
            // so a token put in by a concurrent fetch is kept.
            cachedTokens.remove(shopIdentifier, cachedToken)
        }

        val persistedToken = getPersistedToken(shopIdentifier)
        if (persistedToken?.sessionToken == sessionToken) {
            // Passing null to putString clears the stored entry for this shop.
            putPersistedToken(shopIdentifier, null)
        }
    }

    /**
     * Tokens that are already cached or persisted are kept and are not cleared here.
     */
    fun update(url: String, fallbackUrls: List<String>, useSessionToken: Boolean) {
        this.url = url
        this.fallbackUrls = fallbackUrls
        this.useSessionToken = useSessionToken
    }

    // Persistence

    internal fun getPersistedToken(shopIdentifier: String): SessionTokenData? {
        return try {
            val json = getString(StringLookup.get(4331) + shopIdentifier)
            json?.let { SessionTokenData.fromJson(it) }
        } catch (e: Exception) {
            Log.e(StringLookup.get(4332), StringLookup.get(4333), e)
            null
        }
    }

    internal fun putPersistedToken(
        shopIdentifier: String,
        sessionToken: SessionTokenData?,
    ) {
        // Storage errors are logged and swallowed, so the freshly fetched token is still returned
        // and kept in memory.
        try {
            putString(StringLookup.get(4339) + shopIdentifier, sessionToken?.toJson())
        } catch (e: Exception) {
            Log.e(StringLookup.get(4340), StringLookup.get(4341), e)
        }
    }

    companion object {
        @JvmField
        val API_VERSION: String? = null

        @JvmField
        val STORAGE_PREFIX: String? = null

        @JvmField
        val TAG: String? = null

        init {
            // Assigns the values of the constants above
            StringLookup.init(SecurityApiClient::class.java, 96)
        }
    }
}
