package com.sellerex.id.model

import com.sellerex.websocket.proxy.protocol.notifications.store.NotificationPurchasesReceived

import app.nativebridge.StringLookup

import org.json.JSONObject

/**
 * Both parse paths return null when there is no verification token.
 */
object IdNotificationVisibleNotificationPurchasesReceivedCompanion {
    fun parse(obj: JSONObject, args: IdNotificationArgs): IdNotificationVisibleNotificationPurchasesReceived? {
        // A missing or unreadable product is kept as null and does not reject the notification.
        val product = try {
            IdShopProduct(obj.getJSONObject(StringLookup.get(3125)))
        } catch (e: Exception) {
            null
        }
        // Defaults to 1 when the value is absent or not an Int.
        val productQuantity = (obj.opt(StringLookup.get(3127)) as? Int?) ?: 1
        val shopItems = try {
            IdShopItem.parse(obj.getJSONArray(StringLookup.get(3128)))
        } catch (e: Exception) {
            null
        }
        // Shop items are required here: if the array cannot be read, the whole notification is
        // dropped.
        if (shopItems == null) {
            return null
        }
        val verificationToken = obj.opt(StringLookup.get(3130)) as? String?
        if (verificationToken == null) {
            return null
        }
        return IdNotificationVisibleNotificationPurchasesReceived(
            product = product,
            productQuantity = productQuantity,
            shopItems = shopItems,
            verificationToken = verificationToken,
            args = args
        )

    }

    fun parse(
        received: NotificationPurchasesReceived,
        args: IdNotificationArgs
    ): IdNotificationVisibleNotificationPurchasesReceived? {
        val product = try {
            IdShopProduct(received.product)
        } catch (e: Exception) {
            null
        }
        // Used as given, with no default of 1.
        val productQuantity = received.productQuantity
        // An empty token is treated as missing.
        val verificationToken = received.token?.takeIf { it.isNotEmpty() } ?: return null
        return IdNotificationVisibleNotificationPurchasesReceived(
            product = product,
            productQuantity = productQuantity,
            shopItems = received.shopItemsList.mapNotNull {
                // An item that fails to convert is skipped alone, and the rest are kept.
                try {
                    IdShopItem(it)
                } catch (e: Exception) {
                    null
                }
            },
            verificationToken = verificationToken,
            args = args
        )
    }
}
