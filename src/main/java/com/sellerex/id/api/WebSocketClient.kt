/*
 * Keeps one websocket alive while online is true, reconnecting with jittered, growing delays after
 * a close or failure, and decodes binary protobuf server messages into presence updates and
 * notifications. Setting online starts or stops the connection. Listener callbacks compare the
 * socket with ws, so events from a replaced socket are ignored. reconnectDelay doubles on each
 * timed reconnect up to a cap, and falls back to its minimum once a connection stays open long
 * enough. connect, disconnect, the online setter and the timer's reconnect all synchronize on this
 * instance.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import android.util.Log
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.util.JwtUtil
import com.sellerex.id.util.successUi
import com.sellerex.websocket.proxy.protocol.ServerMessage
import messages.PayloadCase
import okhttp3.Response
import okio.ByteString
import java.util.Timer
import kotlin.concurrent.schedule
import kotlin.math.max
import kotlin.math.min

open class WebSocketClient(
    private var url: String,
    private var gameAccountToken: String?,
    private var scidToken: String?
) {

    internal var ws: WrappedWebSocket? = null

    // For calculating delay between reconnects
    private var reconnectTimer: Timer? = null
    /**
     * Base backoff in milliseconds, kept within RECONNECT_DELAY_INITIAL..RECONNECT_DELAY_MAX by
     * resetScheduledReconnect.
     */
    internal var reconnectDelay = RECONNECT_DELAY_INITIAL

    // For resetting the reconnect delay once reconnect is successful
    private var resetReconnectDelayTimer: Timer? = null

    var online = false
        /**
         * Only a real change acts: any pending reconnect is cancelled, then the socket is opened
         * or closed.
         */
        @Synchronized set(value) {
            if (field != value) {
                field = value
                resetScheduledReconnect()
                if (value) connect()
                else disconnect()
            }
        }

    @JvmName("changeOnline")
    fun setOnline(online: Boolean) {
        this.online = online
    }

    internal fun invalidateToken() {
        this.gameAccountToken = null
    }

    internal fun reconnect() {
        if (this.online) {
            this.disconnect()
            this.connect()
        }
    }

    /**
     * Clamps the delay into range and cancels any pending reconnect; with the default argument it
     * only re-clamps the current delay.
     */
    internal fun resetScheduledReconnect(delay: Long = this.reconnectDelay) {
        this.reconnectDelay =
            max(
                RECONNECT_DELAY_INITIAL,
                min(delay, RECONNECT_DELAY_MAX)
            )
        this.reconnectTimer?.cancel()
        this.reconnectTimer = null
    }

    internal fun resetScheduledResetReconnectDelay() {
        this.resetReconnectDelayTimer?.cancel()
        this.resetReconnectDelayTimer = null
    }

    internal fun scheduleReconnect() {
        if (!this.online) return
        // Adds up to a second of random jitter: with reconnectDelay 400 the wait is 400 to 1399
        // ms.
        val delay = reconnectDelay + (RECONNECT_DELAY_RANDOM * Math.random()).toLong()
        reconnectTimer?.cancel()
        reconnectTimer = Timer(StringLookup.get(7339), false).also {
            it.schedule(delay) {
                synchronized(this@WebSocketClient) {
                    if (online) {
                        // Doubles the base before connecting, so successive attempts use 100, 200,
                        // 400 and so on up to 6400, then 10000, because 12800 is clamped.
                        resetScheduledReconnect(reconnectDelay * 2)
                        connect()
                    }
                }
            }
        }
    }

    /**
     * Drops the backoff to its minimum only if the socket stays up for 10 seconds; disconnect
     * cancels this timer, so short-lived connections keep the grown delay.
     */
    internal fun scheduleResetReconnectDelay() {
        this.resetReconnectDelayTimer?.cancel()
        this.resetReconnectDelayTimer = Timer(StringLookup.get(7340), false).also { timer ->
            timer.schedule(RECONNECT_TIMER_RESET_DELAY) {
                reconnectDelay = RECONNECT_DELAY_INITIAL
            }
        }
    }

    private val listener = object : WrappedWebSocket.Listener {
        override fun onOpen(webSocket: WrappedWebSocket, response: Response) {
            // A socket that opens after being replaced or dropped is closed at once and otherwise
            // ignored.
            if (webSocket != ws) {
                webSocket.socketPromise.successUi(WebSocketCloser(null))
                return
            }
            // A successful open cancels any pending reconnect but keeps the current backoff until
            // the reset timer fires.
            resetScheduledReconnect()
            scheduleResetReconnectDelay()
            val sharedServices = SupercellId.sharedServices
            val enablePresence = sharedServices.configuration.webSocketPresenceEnable
            if (enablePresence && sharedServices.getIsLoggedIn()) {
                val presences = sharedServices.presences.presences
            }
        }

        override fun onMessage(webSocket: WrappedWebSocket, bytes: ByteString) {
            if (webSocket != ws) return
            this@WebSocketClient.onMessage(bytes.toByteArray())
        }

        override fun onMessage(webSocket: WrappedWebSocket, text: String) {
            if (webSocket != ws) return
        }

        // Closing is answered for every socket, current or stale, with a closer carrying no
        // reason.
        override fun onClosing(webSocket: WrappedWebSocket, code: Int, reason: String) {
            webSocket.socketPromise.successUi(WebSocketCloser(null))
        }

        override fun onClosed(webSocket: WrappedWebSocket, code: Int, reason: String) {
            if (webSocket != ws) return
            disconnect()
            scheduleReconnect()
        }

        override fun onFailure(
            webSocket: WrappedWebSocket,
            t: Throwable,
            response: Response?
        ) {
            if (webSocket != ws) return
            // A 401 drops the game token, so later connect calls return early until a token is set
            // again.
            if (response?.code == 401) {
                invalidateToken()
            }
            disconnect()
            scheduleReconnect()
        }
    }

    @Synchronized
    open fun connect() {
        // Does nothing while a socket exists, the url is empty or there is no game token; the scid
        // token is optional and only adds a session bearer.
        if (this.ws != null) return
        val url = this.url.takeIf { it.isNotEmpty() }
        val gameToken = this.gameAccountToken
        if (url == null || gameToken == null) {
            return
        }

        val scidToken = this.scidToken
        val bearerProvider =
            if (scidToken != null) BearerProvider.sessionToken(scidToken) else null
        this.ws = BearerWebSocketListener(url, gameToken, bearerProvider, this.listener)
    }

    @Synchronized
    open fun disconnect() {
        this.resetScheduledResetReconnectDelay()
        // ws is cleared before the old socket is closed, so that socket's later callbacks fail the
        // webSocket != ws check.
        this.ws?.also {
            this.ws = null
            it.socketPromise.successUi(WebSocketCloser(StringLookup.get(7341)))
        }
    }

    fun onMessage(data: ByteArray) {
        // Frames that fail to parse are logged and dropped.
        val serverMessage = try {
            ServerMessage.parseFrom(data)
        } catch (e: Exception) {
            Log.e(StringLookup.get(7345), StringLookup.get(7346), e)
            return
        }
        when (serverMessage.dataCase) {
            PayloadCase.PRESENCE -> {
                val sharedServices = SupercellId.sharedServices
                val enablePresence = sharedServices.configuration.webSocketPresenceEnable
                // Presence frames are ignored unless presence is enabled in configuration and a
                // user is logged in.
                if (enablePresence && sharedServices.getIsLoggedIn()) {
                    val presences = IdPresenceStatus.parse(serverMessage.presence.presencesList)
                    sharedServices.presences.update(presences, emptySet())
                }
            }
            PayloadCase.NOTIFICATION -> {
                // Notifications are dropped when there is no presenting activity or the
                // notifications flag is off.
                val presentingActivity = SupercellId.presentingActivity ?: return
                val sharedServices = SupercellId.sharedServices
                if (!sharedServices.configuration.webSocketNotificationsEnabled) return
                val kindCase = serverMessage.notification.kindCase
                sharedServices.notificationQueue.handleNotification(
                    presentingActivity,
                    serverMessage.notification
                )
            }
            else -> Unit
        }
    }

    open fun update(
        url: String,
        gameAccountToken: String?,
        scidToken: String?
    ) {
        val sameUrl = this.url == url
        val sameGameAccountTokensOfSameUser = JwtUtil.areGameAccountTokensOfSameUser(
            this.gameAccountToken, gameAccountToken
        )
        val sameScidToken = this.scidToken == scidToken
        // With the same url, the same scid token and game tokens of the same user, the connection
        // is kept and only the new token is stored. Any other change replaces all three values and
        // reconnects, which does nothing while offline.
        if (sameUrl && sameGameAccountTokensOfSameUser && sameScidToken) {
            if (this.gameAccountToken != gameAccountToken) {
                // Webscoket doesn't care if token changes as long as JWT is for the same user
                this.gameAccountToken = gameAccountToken
            }
        } else {
            this.url = url
            this.gameAccountToken = gameAccountToken
            this.scidToken = scidToken
            this.reconnect()
        }
    }

    companion object {
        private const val RECONNECT_DELAY_INITIAL = 100L
        private const val RECONNECT_DELAY_MAX = 10000L
        private const val RECONNECT_DELAY_RANDOM = 1000L
        private const val RECONNECT_TIMER_RESET_DELAY = 10000L

        private const val NORMAL_CLOSURE_STATUS = 1000

    }
}
