/*
 * Reports a failed donation request by queuing a request-failed notification built from the
 * exception and the donation's shop item.
 */
package com.sellerex.id.ui.ingame.notification

import app.nativebridge.StringLookup
import android.app.Activity
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification
import com.sellerex.id.util.NormalizedError

internal class DonationReceivedErrorHandler(private val donationReceived: IdNotification.VisibleNotification.DonationReceived) : (Activity, Exception) -> Unit {
    override fun invoke(activity: Activity, e: Exception) {
        // Uses the game of the first linked application, and an empty application list makes
        // first() throw.
        val game = donationReceived.shopItem.applications.first().game
        val tier = donationReceived.shopItem.tier
        val prefix = StringLookup.get(6286)
        val suffix = StringLookup.get(6287)
        // The tier-specific key comes first: for example, game g and tier 2 give
        // prefix+"g_2"+suffix, followed by prefix+"g"+suffix.
        SupercellId.sharedServices.notificationQueue
            .handleNotification(activity, IdNotification.VisibleNotification.RequestFailed(
                NormalizedError.from(e).textKey,
                listOf("$prefix${game}_$tier$suffix",
                    "$prefix$game$suffix"),
                IdNotification.Args(donationReceived)))
    }
}
