/*
 * Sends one authenticated POST over HTTPS inside a coroutine. Run first fills in the bearer token
 * if it is missing. It then builds the URL from the client's base URL and the path, opens the
 * connection, and hands it with the headers and a shared cancellation flag to a PostJsonRequest.
 * The request is launched through ha.e_2.a and awaited through x. The connection is released
 * whether the request completes, fails or is cancelled.
 */
package com.sellerex.id.api

import android.net.TrafficStats
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.nativebridge.StringLookup
import java.io.IOException
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

class PostRequestCoroutine(
    private var bearerToken: String?,
    private var defaultBearer: BearerProvider,
    private val client: BaseApiClient,
    private var path: String,
    private val headers: Map<String, String>
) {

    suspend fun run(cs: CoroutineScope): Any? {
        // The resolved token is stored in the field, so later runs on the same instance skip the
        // provider.
        if (bearerToken == null) {
            val promise = defaultBearer.getBearer()
            bearerToken = promise.p()
        }
        // Tags the socket traffic of this thread so network statistics can attribute it.
        TrafficStats.setThreadStatsTag(10000)
        val url = client.baseUrl + '/' + path.trimStart(*charArrayOf())
        val conn = URL(url).openConnection() as? HttpsURLConnection
            ?: throw IOException(StringLookup.get(3074))
        // The same Ref object is handed to PostJsonRequest, so setting it on cancellation is
        // visible to that request.
        val canceledRef = Ref.BooleanRef()
        return try {
            var builder = ha.e_2.a(
                cs, null, PostJsonRequest(
                    conn,
                    bearerToken,
                    headers,
                    canceledRef,
                    client,
                    null
                ), 3
            )
            builder.x()
        } catch (tce2: CancellationException) {
            canceledRef.element = true
            throw tce2
        } finally {
            // Runs on success, failure and cancellation alike.
            conn.disconnect()
        }
    }
}
