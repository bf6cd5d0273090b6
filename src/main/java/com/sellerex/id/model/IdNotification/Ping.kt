package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.websocket.proxy.protocol.notifications.system.NotificationPing
import org.json.JSONObject

class Ping internal constructor(val token: String, args: IdNotification.Args) : IdNotification(args) {
    companion object {
        /**
         * JSON null or a non-string token yields null; an empty token still passes.
         */
        fun parse(json: JSONObject, args: IdNotification.Args) =
                json.opt(StringLookup.get(5024)).let { if (it == JSONObject.NULL) null else it as? String }?.let {
                    Ping(it, args)
                }

        /**
         * A null or empty token yields no Ping.
         */
        fun parse(it: NotificationPing, args: IdNotification.Args) =
                it.token?.takeIf { it.isNotEmpty() }?.let {
                    Ping(it, args)
                }
    }
}
