/*
 * Sends one request on a connection it is given and turns the outcome into a JSONObject or an
 * exception. execute sets the method, timeouts and headers, optionally streams a UTF-8 body, and
 * only then reads responseCode. HttpURLConnection requires this order because request properties
 * can't change once it has connected. Header names and values come from StringLookup by numeric
 * key and from the shared SupercellId configuration. The cancelState flag is shared with whoever
 * started the request and is only read here, to relabel failures.
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import app.nativebridge.StringLookup

// Posts the query parameters over the connection and parses the JSON response.
class PostJsonRequest(
    private val connection: HttpsURLConnection,
    private val accessToken: String?,
    private val queryParams: Map<String, String>?,
    private val cancelState: Ref.BooleanRef,
    private val apiClient: BaseApiClient
) : Function2<CoroutineScope, Continuation<JSONObject>, Any?> {

    /**
     * The form the post's coroutine builds it in: it runs as that coroutine's block, whose
     * continuation it doesn't need, since the request blocks on the IO dispatcher.
     */
    constructor(
        connection: HttpsURLConnection,
        accessToken: String?,
        queryParams: Map<String, String>?,
        cancelState: Ref.BooleanRef,
        apiClient: BaseApiClient,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<JSONObject>?
    ) : this(connection, accessToken, queryParams, cancelState, apiClient)

    /**
     * Ignores scope and continuation and blocks until execute finishes, so it never returns the
     * suspension marker; the result or exception goes straight back to the coroutine.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<JSONObject>): Any? = execute()

    fun execute(): JSONObject {
        return try {
            connection.requestMethod = StringLookup.lookup(3467)
            connection.doOutput = true
            // Both timeouts are 60000 ms, that is 60 seconds; a timeout raises an IOException
            // subclass that reaches the catch below.
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.setRequestProperty(
                StringLookup.lookup(3468),
                getAcceptLanguage(SupercellId.sharedServices.configuration.locale)
            )
            connection.setRequestProperty(StringLookup.lookup(3469), getUserAgent(SupercellId.sharedServices.configuration))


            // The device-id header is sent only when BaseApiClient.androidId is non-null.
            BaseApiClient.androidId?.let { it ->
                connection.setRequestProperty(StringLookup.lookup(3470), it)
            }

            // The token header is skipped for null or empty tokens; its value is the lookup 3466
            // prefix followed directly by the token.
            if (!accessToken.isNullOrEmpty()) {
                connection.setRequestProperty(StringLookup.lookup(3471), StringLookup.lookup(3466) + accessToken)
            }
            if (queryParams != null) {
                // The fixed length must be the UTF-8 byte count, not the string length: a body
                // containing é is one char but two bytes, and a mismatch makes the stream throw.
                val bytes = apiClient.queryString(queryParams).toByteArray(Charsets.UTF_8)
                connection.setFixedLengthStreamingMode(bytes.size)
                // use closes the output stream even if write fails; with null params nothing is
                // written at all.
                connection.outputStream.use { out ->
                    out.write(bytes)
                    out.flush()
                }
            }

            // The first responseCode read sends the request and waits for the status; later reads
            // return the cached value. Only 200 and 201 count as success.
            if (connection.responseCode == HttpsURLConnection.HTTP_OK || connection.responseCode == HttpsURLConnection.HTTP_CREATED) {
                // The whole body is read as UTF-8; JSONObject throws JSONException if it is not
                // one JSON object, and that also passes through the catch.
                val serverResponse = InputStreamReader(connection.inputStream, Charsets.UTF_8).buffered().use {
                    it.readText()
                }
                JSONObject(serverResponse)
            } else if (!accessToken.isNullOrEmpty() && connection.responseCode == HttpsURLConnection.HTTP_UNAUTHORIZED) {
                // A 401 becomes UnauthorizedTokenException, carrying the token, only when a token
                // was actually sent.
                throw (UnauthorizedTokenException(accessToken!!))
            } else {
                // Any other status, for example 404 or a 401 without a token, becomes
                // ApiServerException with a message of prefix, URL, a space and the code, plus the
                // code itself.
                throw ApiServerException(StringLookup.lookup(3465) + connection.url + ' ' + connection.responseCode, connection.responseCode)
            }
        } catch (e: Exception) {
            // A failure after cancellation is reported as a cancellation.
            if (cancelState.element) {
                // Once cancelState is set, every exception from the try, including the two thrown
                // above, surfaces as CancellationException with the original kept as its cause.
                throw CancellationException().also { it.initCause(e) }
            } else {
                throw e
            }
        }
    }
}
