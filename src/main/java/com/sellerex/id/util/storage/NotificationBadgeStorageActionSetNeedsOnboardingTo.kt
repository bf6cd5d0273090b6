/*
 * Sets the onboarding flag and keeps the existing counts. With no badge data, it creates one with
 * both counts at zero.
 */
package com.sellerex.id.util.storage

import app.storage.NotificationBadgeAction

data class `NotificationBadgeStorage$Action$SetNeedsOnboardingTo`(val value: Boolean) : NotificationBadgeAction() {
    override fun invoke(badgeData: NotificationBadgeData?): NotificationBadgeData =
        badgeData
            ?.let { data -> data.copy(needsOnboarding = value) }
            ?: NotificationBadgeData(needsOnboarding = value, receivedInvites = 0, receivedDonations = 0)
}
