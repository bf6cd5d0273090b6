package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdNotification.Args
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationAddIngameFriends
import org.json.JSONObject

class AddIngameFriends(val token: String,
                       args: Args):IdNotification.VisibleNotification(args) {
    override val muteable: Boolean = false

    override val showIfWindowOpen: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match, so subclass instances never compare equal to this one.
        if(other?.javaClass != AddIngameFriends::class.java)
            return false

        other as AddIngameFriends
        if(token != other.token)
            return false
        if(muteable != other.muteable)
            return false
        return true
    }

    /**
     * Built from the same fields equals compares, so equal notifications share a hash.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = result * 31 + muteable.hashCode()
        return result
    }

    companion object {
        fun parse(payload: NotificationAddIngameFriends, args: Args):AddIngameFriends? {
            // A null or empty token drops the notification.
            if (payload.token?.isNotEmpty() != true)
                return null
            return AddIngameFriends(payload.token!!, args)
        }

        fun parse(payload: JSONObject, args: Args):AddIngameFriends? {
            // A missing key or a non-string value returns null before construction.
            return AddIngameFriends(payload.opt(StringLookup.lookup(7460)) as? String ?: return null, args)
        }
    }
}
