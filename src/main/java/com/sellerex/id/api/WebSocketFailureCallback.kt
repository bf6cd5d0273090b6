package com.sellerex.id.api

/**
 * Reports to the client's listener that [socket] could not be opened (no bearer, or a URL OkHttp
 * refuses), as a socket failure without a response, so the client schedules a reconnect. Mode 0 is
 * the only one the sockets use.
 */
class WebSocketFailureCallback(private val socket: BearerWebSocketListener, private val mode: Int) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        if (mode == 0) {
            socket.listener.onFailure(socket, error, null)
        }
    }
}
