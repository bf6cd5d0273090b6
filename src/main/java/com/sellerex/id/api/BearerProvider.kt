package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * Gives the bearer a client's requests carry. Providers are values: a client compares the one a
 * request started with to its current one to drop results for an account that has since changed.
 */
sealed class BearerProvider {
    /**
     * The bearer to send, or null to send none.
     */
    abstract fun getBearer(): Deferred<String?>

    /**
     * The account's session: in session-token mode the security server's session token for the
     * scid token, otherwise the scid token itself.
     */
    data class SessionToken(val scidToken: String) : BearerProvider() {
        override fun getBearer(): Deferred<String?> =
            SupercellId.sharedServices.securityApi.getSessionToken(scidToken)
    }

    /**
     * The game's account token. A [required] token that is missing fails the request instead of
     * sending it without a bearer.
     */
    data class GameAccountToken(val token: String?, val required: Boolean) : BearerProvider() {
        override fun getBearer(): Deferred<String?> = when {
            !token.isNullOrEmpty() -> CompletableDeferred(token)
            required -> CompletableDeferred<String?>().apply { completeExceptionally(ApiError(StringLookup.get(8040))) }
            else -> CompletableDeferred(null)
        }
    }

    /**
     * No account: requests go without a bearer.
     */
    object None : BearerProvider() {
        override fun getBearer(): Deferred<String?> = CompletableDeferred(null)
    }

    companion object {
        @JvmStatic
        fun sessionToken(scidToken: String?): BearerProvider =
            if (scidToken.isNullOrEmpty()) None else SessionToken(scidToken)

        @JvmStatic
        @JvmOverloads
        fun gameAccountToken(token: String?, required: Boolean = false): BearerProvider =
            GameAccountToken(token, required)
    }
}
