package com.sellerex.id.api

import okhttp3.WebSocket

/**
 * Closes a socket normally, with [reason] as the close frame's reason.
 */
class WebSocketCloser(private val reason: String?) : (WebSocket) -> Unit {
    override fun invoke(webSocket: WebSocket) {
        webSocket.close(NORMAL_CLOSURE_STATUS, reason)
    }

    private companion object {
        const val NORMAL_CLOSURE_STATUS = 1000
    }
}
