/*
 * Sets the invite count and keeps the other fields. With no badge data, it creates one with zero
 * donations and onboarding off.
 */
package com.sellerex.id.util.storage

import app.storage.NotificationBadgeAction

data class `NotificationBadgeStorage$Action$SetReceivedInvitesTo`(val count: Int) : NotificationBadgeAction() {
    override fun invoke(badgeData: NotificationBadgeData?): NotificationBadgeData =
        badgeData
            ?.let { data -> data.copy(receivedInvites = count) }
            ?: NotificationBadgeData(needsOnboarding = false, receivedInvites = count, receivedDonations = 0)
}
