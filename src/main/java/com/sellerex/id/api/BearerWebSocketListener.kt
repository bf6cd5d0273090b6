/*
 * Wraps an OkHttp WebSocket for WrappedWebSocket. Construction starts from the bearer promise of
 * clientTokenProvider, or from androidx.lifecycle.g1_2.a(null) when there is no provider, chains a
 * ClientTokenWebSocketConnector and a WebSocketFailureCallback onto it, and keeps the result as
 * socketPromise. OkHttp then calls the overrides below, and each one forwards to listener.
 */
package com.sellerex.id.api

import kotlinx.coroutines.Deferred
import com.sellerex.id.util.failUi
import com.sellerex.id.util.thenUi
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

class BearerWebSocketListener(
    identityToken: String,
    socketUrl: String,
    clientTokenProvider: BearerProvider?,
    val listener: WrappedWebSocket.Listener
) :
    WrappedWebSocket(identityToken, socketUrl, clientTokenProvider, listener) {

    companion object {
        val sharedDefaultInstance = com.google.android.gms.common.internal.x_2.b(LazyObjectFactory.httpClient)

        /**
         * Reads sharedDefaultInstance.value on every access and casts it, so a value that is not
         * an OkHttpClient throws ClassCastException here.
         */
        val client: OkHttpClient
            get() = sharedDefaultInstance.value as OkHttpClient
    }

    override val socketPromise: Deferred<WebSocket>

    init {
        socketPromise = (clientTokenProvider?.getBearer() ?: androidx.lifecycle.g1_2.a(
            null
        ))
            .thenUi(ClientTokenWebSocketConnector(socketUrl, identityToken, this))
            .failUi(WebSocketFailureCallback(this, 0))
    }

    /**
     * These overrides drop the OkHttp WebSocket argument and pass this wrapper instead, so
     * listener only ever sees the wrapper.
     */
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) =
        listener.onClosed(this, code, reason)

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) =
        listener.onClosing(this, code, reason)

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) =
        listener.onFailure(this, t, response)

    override fun onMessage(webSocket: WebSocket, text: String) =
        listener.onMessage(this, text)

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) =
        listener.onMessage(this, bytes)

    override fun onOpen(webSocket: WebSocket, response: Response) =
        listener.onOpen(this, response)
}
