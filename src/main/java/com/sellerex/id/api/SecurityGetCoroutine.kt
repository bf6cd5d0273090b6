/*
 * Runs one HTTPS request for the given URL and payload on a child coroutine and returns its
 * result, disconnecting once it finishes, fails or is cancelled.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.net.TrafficStats
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.net.URL
import javax.net.ssl.HttpsURLConnection

internal class SecurityGetCoroutine(
    private val url: String,
    private val payload: String
) {
    /**
     * @throws CancellationException if the request is cancelled
     * @throws IOException if the URL does not open an HTTPS connection
     */
    suspend fun CoroutineScope.get(): Any? {
        val statsTag = 10000

        TrafficStats.setThreadStatsTag(statsTag)

        // A connection that is not HTTPS fails the cast and is reported as an IOException before
        // any request runs.
        val urlConnection = URL(url).openConnection() as? HttpsURLConnection
                ?: throw IOException(StringLookup.get(1965))

        // This flag object is handed to the worker, and cancellation sets it to true before
        // rethrowing.
        val timeoutReached = Ref.BooleanRef()
        return try {
            async { SecurityApiGetCoroutine(urlConnection, payload, timeoutReached).run() }.await()
        } catch (ex: CancellationException) {
            timeoutReached.element = true
            throw ex
        } finally {
            urlConnection.disconnect()
        }
    }
}
