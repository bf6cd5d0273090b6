/*
 * Fetches the asset manifest over HTTPS and completes the deferred with whether a new
 * configuration was applied. A failed verification is logged but is not fatal: the payload still
 * feeds the local asset hashes and readConf.
 */
package com.sellerex.id.ui.remoteassets

import app.nativebridge.StringLookup
import android.net.TrafficStats
import com.sellerex.id.SupercellId
import com.sellerex.id.util.JwtUtil
import io.sentry.android.core.SentryLogcatAdapter
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope

internal class UpdateRemoteConfigurationCoroutine(
        private val url: String,
        private val authToken: String?,
        private val deferred: CompletableDeferred<Boolean>,
        private val client: RemoteAssetClient
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Tags this thread's sockets for network traffic accounting.
        TrafficStats.setThreadStatsTag(10000)

        with(URL(url).openConnection() as HttpsURLConnection) {
            val token = authToken
            if (token != null) {
                setRequestProperty(StringLookup.get(3391), token)
            }
            // Disables the connection's use of cached responses.
            useCaches = false
            val body = inputStream.bufferedReader().use { it.readText() }
            responseCode
            if (responseCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                // A 304 reply yields false and leaves all configuration untouched.
                deferred.complete(false)
                return
            }

            var manifestVerified = true
            try {
                // A failure here only marks the body as unverified, and processing continues.
                client.verifyManifest(body)
            } catch (e: Exception) {
                SentryLogcatAdapter.e(StringLookup.get(3393), StringLookup.get(3394), e)
                manifestVerified = false
            }
            // If there is no parseable JWS payload, the deferred fails with the raw body in its
            // message, and invoke throws as well.
            val jwsBody = JwtUtil.getBody(body) ?: run {
                val exception = Exception(StringLookup.get(3397) + body).apply {
                    deferred.completeExceptionally(this)
                }

                throw exception
            }
            jwsBody.toString()
            SupercellId.getSharedServices().localAssets.receivedAssetHashes(jwsBody)
            // getHeaderField returns null when the header is absent, and readConf receives that
            // value as is.
            val expires = getHeaderField(StringLookup.get(3395))
            client.readConf(jwsBody, expires)

            // The whitelist is only trusted from a manifest whose signature checked out
            if (manifestVerified) {
                client.updateWhitelist(jwsBody)
            }
            // This is reached only after readConf has succeeded.
            deferred.complete(true)
            return
        }
    }
}
