/*
 * Sets the donation count and keeps the other fields. With no badge data, it creates one with zero
 * invites and onboarding off.
 */
package com.sellerex.id.util.storage

import app.storage.NotificationBadgeAction

data class `NotificationBadgeStorage$Action$SetReceivedDonationsTo`(val count: Int) : NotificationBadgeAction() {
    override fun invoke(badgeData: NotificationBadgeData?): NotificationBadgeData =
        badgeData
            ?.let { data -> data.copy(receivedDonations = count) }
            ?: NotificationBadgeData(needsOnboarding = false, receivedInvites = 0, receivedDonations = count)
}
