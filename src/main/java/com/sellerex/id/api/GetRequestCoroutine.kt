/*
 * Sends one prepared HTTPS request and hands a successful response body to a caller-supplied
 * block. It sets the method, 60-second timeouts, locale, user-agent, an optional device header and
 * an optional token header. A status other than 200 or 201 becomes UnauthorizedTokenException or
 * ApiServerException. If the shared cancelled flag is set, any failure is rethrown as a
 * CancellationException. GetRequestCoroutine only stores these arguments until run().
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import nativebridge.Strings
import java.io.InputStream
import java.util.Objects
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

internal suspend fun getRequestCoroutine(connection: HttpsURLConnection, accessToken: String?, cancelled: Ref.BooleanRef, block: Function1<InputStream, Any?>): Any? = try {
    connection.requestMethod = Strings.get(3193)
    connection.connectTimeout = 60000
    connection.readTimeout = 60000
    connection.setRequestProperty(Strings.get(3194), getAcceptLanguage(SupercellId.sharedServices.configuration.locale))
    connection.setRequestProperty(Strings.get(3195), getUserAgent(SupercellId.sharedServices.configuration))
    // The header is added only when androidId is non-null.
    BaseApiClient.androidId?.let { connection.setRequestProperty(Strings.get(3196), it) }
    
    // With a null or empty token no header is sent, and a later 401 becomes ApiServerException
    // rather than UnauthorizedTokenException.
    if (!accessToken.isNullOrEmpty()) {
        connection.setRequestProperty(Strings.get(3197), Strings.get(3192) + accessToken)
    }
    
    // Only 200 and 201 count as success, so a 204, for example, throws ApiServerException with the
    // URL and code in its message.
    if (connection.responseCode != 200 && connection.responseCode != 201) {
        if (!accessToken.isNullOrEmpty() && connection.responseCode == 401) {
            throw UnauthorizedTokenException(accessToken)
        } else {
            throw ApiServerException(Strings.get(3191) + connection.url + ' ' + connection.responseCode, connection.responseCode)
        }
    } else {
        // use closes the stream whether block returns or throws, and block's result becomes the
        // function's result.
        connection.inputStream.use {
            block(it)
        }.also {
            Objects.toString(connection.url)
            Objects.toString(it)
        }
    }
} catch (e: Exception) {
    // A failure after cancellation is reported as a cancellation caused by the failure
    if (cancelled.c) {
        throw CancellationException(null).apply {
            initCause(e)
        }
    } else {
        throw e
    }
}

/**
 * The class form BaseApiGetCoroutine runs the GET in.
 */
internal class GetRequestCoroutine(
    private val connection: HttpsURLConnection,
    private val accessToken: String?,
    private val cancelled: Ref.BooleanRef,
    private val block: (InputStream) -> Any?
) {
    /**
     * cancelled is a shared reference, so a flag set after construction still turns a later
     * failure into cancellation.
     */
    suspend fun run(): Any? = getRequestCoroutine(connection, accessToken, cancelled, block)
}
