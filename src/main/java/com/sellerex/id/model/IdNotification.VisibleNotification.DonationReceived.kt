package com.sellerex.id.model

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdNotification.Args
import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationDonationReceived
import org.json.JSONObject

class DonationReceived(val shopItem: IdShopItem,
                       val token: String,
                       args: Args):IdNotification.VisibleNotification(args) {
    override val muteable: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equality and hash depend only on shopItem, so two donations of the same item match
        // whatever their tokens.
        if(other?.javaClass != DonationReceived::class.java) return false
        other as DonationReceived
        if(shopItem!=other.shopItem)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = shopItem.hashCode()
        return result
    }

    companion object {
        fun parse(payload: JSONObject, args: Args):DonationReceived? {
            // Any exception while building IdShopItem becomes null, so a malformed item yields no
            // notification instead of throwing.
            return DonationReceived(try { IdShopItem(payload) } catch(ex:Exception) { null } ?: return null,
                payload.opt(StringLookup.lookup(513)) as? String ?: return null,
                args)
        }

        fun parse(payload: NotificationDonationReceived, args: Args):DonationReceived? {
            // The token must be non-empty here; an empty or null token returns null.
            return DonationReceived(try {
                IdShopItem(payload.shopItem)
            } catch(ex:Exception) { null } ?: return null,
                    payload.token?.takeIf { it.isNotEmpty() } ?: return null,
                    args)
        }
    }
}
