/*
 * Fetches a bearer token, opens an HTTPS connection to the client's base URL joined with the path,
 * and runs GetRequestCoroutine as an async child of the given scope. It returns that coroutine's
 * result. The connection is disconnected on success, on failure and on cancellation. A BooleanRef
 * is shared with the request coroutine and set before disconnecting on cancellation.
 */
package com.sellerex.id.api

import android.net.TrafficStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.nativebridge.StringLookup
import kotlin.jvm.internal.Ref
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection

internal class BaseApiGetCoroutine(
    private val bearerProvider: BearerProvider,
    private val client: BaseApiClient,
    private val path: String,
    private val streamHandler: (InputStream) -> Any?
) {
    suspend fun run(scope: CoroutineScope): Any? {
        // The token is awaited before any connection exists, so a token failure propagates with
        // nothing to clean up.
        val accessToken = bearerProvider.getBearer().await()

        TrafficStats.setThreadStatsTag(10000)

        URL(client.baseUrl + '/' + path.trimStart(*charArrayOf())).query

        // Leading slashes are stripped, so "/v1/x" and "v1/x" both yield baseUrl + "/v1/x". A
        // non-HTTPS connection fails with IOException.
        val connection =
            URL(
                client
                    .baseUrl
                    .plus('/')
                    .plus(path.trimStart('/'))
            )
                .openConnection() as? HttpsURLConnection ?: throw IOException(StringLookup.get(3226))
        val cancelFlag = Ref.BooleanRef()
        val result = try {
            scope.async {
                GetRequestCoroutine(connection, accessToken, cancelFlag, streamHandler).run()
            }
                .await()
        } catch (e: CancellationException) {
            // The flag is set before disconnect so it is already visible when the disconnect makes
            // the request fail.
            cancelFlag.element = true
            connection.disconnect()
            throw e
        } catch (e: Throwable) {
            connection.disconnect()
            throw e
        }
        // The success path also disconnects, because the try block only returns the value.
        connection.disconnect()
        return result
    }
}
