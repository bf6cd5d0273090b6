package com.sellerex.id.model

import app.nativebridge.StringLookup
import org.json.JSONArray
import org.json.JSONObject

/**
 * The player's shop items sorted by status: what they hold (available or accepted donations),
 * donated to friends, received from friends and still to accept, and claims in progress.
 */
data class IdShopItems(
    val inventory: List<IdShopItem>,
    val donationsSent: List<IdShopItem>,
    val donationsReceived: List<IdShopItem>,
    val claimsInProgress: List<IdShopItem>
) {
    companion object {
        fun parse(array: JSONArray): IdShopItems {
            val items = IdShopItem.parse(array)
            return IdShopItems(
                inventory = items.filter { it.status == IdShopItemStatus.Available || it.status == IdShopItemStatus.DonationAccepted },
                donationsSent = items.filter { it.status is IdShopItemStatus.DonationSent },
                donationsReceived = items.filter { it.status is IdShopItemStatus.DonationReceived },
                claimsInProgress = items.filter { it.status is IdShopItemStatus.ClaimInProgress }
            )
        }

        /** The inventory server's answer holds the items in one array. */
        fun fromJson(json: JSONObject): IdShopItems = parse(json.getJSONArray(StringLookup.get(6103)))
    }
}
