/*
 * Configures a supplied HTTPS connection and reads its body as a JSONObject. It sets 60-second
 * timeouts, locale and user-agent headers, an optional Android ID and a header of a fixed prefix
 * plus the access token. A 401 raises UnauthorizedTokenException. Any other code besides 200 and
 * 201 raises ApiServerException. If the caller set the shared cancel flag, any failure is rethrown
 * as CancellationException.
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import app.nativebridge.StringLookup
import org.json.JSONObject
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import javax.net.ssl.HttpsURLConnection
import kotlin.jvm.internal.Ref

internal class SecurityApiGetCoroutine(
    private val connection: HttpsURLConnection,
    private val accessToken: String,
    private val cancelFlag: Ref.BooleanRef,
) {
    fun run(): JSONObject {
        val errorPrefix = StringLookup.get(6195)
        val application = StringLookup.get(6196)
        return try {
            connection.run {
                requestMethod = StringLookup.get(6197)
                // Both values are milliseconds, giving 60 seconds each to connect and to read.
                connectTimeout = 60000
                readTimeout = 60000

                setRequestProperty(StringLookup.get(6198), SupercellId.sharedServices.configuration.locale.getAcceptLanguage())
                setRequestProperty(StringLookup.get(6199), SupercellId.sharedServices.configuration.getUserAgent())

                // The header is sent only when an Android ID is known.
                BaseApiClient.androidId?.let { androidId ->
                    setRequestProperty(StringLookup.get(6200), androidId)
                }
                setRequestProperty(StringLookup.get(6201), application + accessToken)

                // Reading responseCode sends the request, so every header must be set above this
                // line; HttpURLConnection rejects setRequestProperty after connecting.
                val code = responseCode
                // Only 200 and 201 succeed; for example, a 204 falls through to
                // ApiServerException.
                if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_CREATED) {
                    if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        throw UnauthorizedTokenException(accessToken)
                    } else {
                        throw ApiServerException((errorPrefix + url + ' ' + responseCode), responseCode)
                    }
                }
                // The whole body is read into memory, and use closes the reader even if reading
                // fails.
                JSONObject(inputStream.bufferedReader().use { reader -> reader.readText() })
            }

        } catch (e: Exception) {
            // A set flag means the caller disconnected on cancellation. The resulting I/O error is
            // turned into a CancellationException, with the original as its cause.
            if (cancelFlag.element) {
                throw CancellationException().also {
                    it.initCause(e)
                }
            }

            throw e
        }
    }
}
