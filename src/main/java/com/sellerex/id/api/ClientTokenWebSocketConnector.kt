/*
 * Serializes a ClientToken protobuf carrying SDK, platform, device, app and optional account data,
 * URL-safe Base64-encodes it into a query parameter of the given URL, and opens an OkHttp
 * WebSocket through the shared client with the supplied listener. It is invoked with the account
 * token, which may be null, and returns the opened socket.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.net.Uri
import android.util.Base64
import com.sellerex.id.SupercellId
import com.sellerex.websocket.proxy.protocol.ClientToken
import kotlin.jvm.internal.Lambda
import messages.Platform
import okhttp3.Request
import okhttp3.WebSocket

/**
 * 构建客户端令牌并打开 WebSocket 连接
 */
class ClientTokenWebSocketConnector(
    val appToken: String,
    val url: String,
    val listener: BearerWebSocketListener
) : Lambda<WebSocket>(1), (String?) -> WebSocket {

    /**
     * 账户令牌可为空
     */
    override fun invoke(token: String?): WebSocket {
        val clientToken = ClientToken.newBuilder()
            .setVersion(1)
            .setSdkVersion(5007)
            .setPlatform(Platform.PLATFORM_ANDROID)
            .apply {
                // The Android ID is set only when one is available; otherwise the field is left
                // unset.
                val androidId = BaseApiClient.getAndroidId()
                if (androidId != null) {
                    setAndroidId(androidId)
                }
            }
            .setAppToken(appToken)
            .apply {
                // A null account token leaves the account field unset rather than assigning null
                // to the builder.
                if (token != null) {
                    setAccountToken(token)
                }
            }
            .setLanguage(getAcceptLanguage(SupercellId.getSharedServices().configuration.locale))
            .build()

        // URL_SAFE avoids '+' and '/', and NO_WRAP drops line breaks, so the encoded bytes fit
        // into a single query parameter value.
        val clientTokenBase64 = Base64.encodeToString(
            clientToken.toByteArray(),
            Base64.URL_SAFE or Base64.NO_WRAP
        )

        val uri = Uri.parse(url)
            .buildUpon()
            .appendQueryParameter(StringLookup.get(1486), clientTokenBase64)
            .build()
            .toString()

        // Building the request rejects a malformed URL; the failure is logged and then rethrown,
        // so the caller still receives the original exception.
        val request = try {
            Request.Builder()
                .url(uri)
                .build()
        } catch (e: Exception) {
            io.sentry.android.core.SentryLogcatAdapter.e(
                StringLookup.get(1489),
                StringLookup.get(1490),
                e
            )
            throw e
        }
        return BearerWebSocketListener.client.newWebSocket(request, listener)
    }
}
