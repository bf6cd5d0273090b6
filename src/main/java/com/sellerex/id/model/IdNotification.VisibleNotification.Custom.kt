package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdNotification.Args
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationCustom
import org.json.JSONObject

class Custom(val messageKey: String,
              val buttonKey: String?,
              val link: String,
              val logoImageKey: String,
              val gameIconKey: String?,
              args: Args):IdNotification.VisibleNotification(args) {

    override val muteable: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if(other?.javaClass != Custom::class.java)
            return false

        other as Custom
        if(messageKey != other.messageKey)
            return false
        if(buttonKey != other.buttonKey)
            return false
        if(link != other.link)
            return false
        if(logoImageKey != other.logoImageKey)
            return false
        if(gameIconKey != other.gameIconKey)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = messageKey.hashCode()
        // A null optional key hashes as 0, in step with equals treating two nulls as equal.
        result = result * 31 + (buttonKey?.hashCode() ?: 0)
        result = result * 31 + link.hashCode()
        result = result * 31 + logoImageKey.hashCode()
        result = result * 31 + (gameIconKey?.hashCode() ?: 0)
        return result
    }

    companion object {
        fun parse(payload: NotificationCustom, args: Args):Custom? {
            // Empty strings are treated as absent. A missing messageKey, link or logoImageKey
            // makes parse return null. buttonKey and gameIconKey stay optional, with empty mapped
            // to null.
            return Custom(payload.messageKey?.let { if (it.isNotEmpty()) it else null }
                    ?: return null,
                    payload.buttonKey?.let { if (it.isNotEmpty()) it else null },
                    payload.link?.let { if (it.isNotEmpty()) it else null }
                            ?: return null,
                    payload.logoImageKey?.let { if (it.isNotEmpty()) it else null }
                            ?: return null,
                    payload.gameIconKey?.let { if (it.isNotEmpty()) it else null },
                    args)
        }

        fun parse(payload: JSONObject, args: Args):Custom? {
            // Only the value type is checked here. A required key that is missing or not a string
            // returns null, and an optional one becomes null.
            return Custom(payload.opt(StringLookup.lookup(3784)) as? String ?: return null,
                    payload.opt(StringLookup.lookup(3785)) as? String,
                    payload.opt(StringLookup.lookup(3786)) as? String ?: return null,
                    payload.opt(StringLookup.lookup(3787)) as? String ?: return null,
                    payload.opt(StringLookup.lookup(3788)) as? String,
                    args)
        }
    }
}
