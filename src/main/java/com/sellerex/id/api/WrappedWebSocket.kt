/*
 * Abstract OkHttp WebSocketListener base that subclasses build from a url, game token, optional
 * bearer provider and Listener, exposing the opened socket as a Deferred. Listener mirrors the
 * OkHttp callbacks but passes the wrapper, so a client can match events to its current socket. One
 * OkHttpClient is shared by all instances and created on first use.
 */
package com.sellerex.id.api

import kotlinx.coroutines.Deferred
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString

abstract class WrappedWebSocket(
    url: String,
    gameAccountToken: String,
    bearerProvider: BearerProvider?,
    listener: Listener
) : WebSocketListener() {

    /**
     * The socket once it is open (BearerWebSocketListener opens it).
     */
    abstract val socketPromise: Deferred<WebSocket>

    companion object {
        private val client: OkHttpClient by lazy {
            OkHttpClient()
        }
    }


    interface Listener {
        fun onOpen(webSocket: WrappedWebSocket, response: Response)
        fun onMessage(webSocket: WrappedWebSocket, text: String)
        fun onMessage(webSocket: WrappedWebSocket, bytes: ByteString)
        fun onClosing(webSocket: WrappedWebSocket, code: Int, reason: String)
        fun onClosed(webSocket: WrappedWebSocket, code: Int, reason: String)
        fun onFailure(webSocket: WrappedWebSocket, t: Throwable, response: Response?)
    }
}
