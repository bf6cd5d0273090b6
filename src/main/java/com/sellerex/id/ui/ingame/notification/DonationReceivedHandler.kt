/*
 * Turns a received donation into an item-added-to-inventory notification and passes it to the
 * shared notification queue. The notification carries two image keys built from the donated item's
 * game and tier, and the donation itself as its arguments.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.app.Activity
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.Args
import com.sellerex.id.model.IdNotification.VisibleNotification.DonationReceived
import com.sellerex.id.model.IdNotification.VisibleNotification.ItemAddedToInventory
import com.sellerex.id.model.IdShopItem

internal class DonationReceivedHandler(private val donationReceived: DonationReceived): (Activity, IdShopItem) -> Unit {
    override fun invoke(activity: Activity, item: IdShopItem) {
        val donationReceived = donationReceived
        // first() throws if the item has no applications. With game g and tier 2, the keys are
        // prefix + "g_2" + suffix, then prefix + "g" + suffix.
        val game = donationReceived.shopItem.applications.first().game
        val tier = donationReceived.shopItem.tier
        val prefix = StringLookup.get(6271)
        val suffix = StringLookup.get(6272)
        SupercellId.sharedServices.notificationQueue.handleNotification(activity, ItemAddedToInventory(
                donationReceived.shopItem,
                listOf("$prefix${game}_$tier$suffix",
                        "$prefix$game$suffix"),
                Args(donationReceived)))
    }
}
