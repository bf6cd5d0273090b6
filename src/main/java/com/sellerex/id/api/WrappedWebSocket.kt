package com.sellerex.id.api

import nl.komponents.kovenant.Promise
import nl.komponents.kovenant.deferred
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/**
 * Callbacks pass this wrapper, so a client can tell its current socket from replaced ones.
 */
class WrappedWebSocket(
    url: String,
    gameAccountToken: String,
    bearerProvider: BearerProvider?,
    listener: Listener
) {

    val socketPromise: Promise<WebSocket, Exception> = deferred<WebSocket, Exception>().promise

    companion object {
        /**
         * A single client is shared by every socket and created on first use.
         */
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
