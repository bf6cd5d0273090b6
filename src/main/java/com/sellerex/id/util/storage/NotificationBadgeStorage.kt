package com.sellerex.id.util.storage

/**
 * What the game's notification badge shows: whether onboarding is pending and how many friend
 * requests and donations wait (the services pass each change on to the game).
 */
class NotificationBadgeStorage : Storage<NotificationBadgeData>() {
    fun setNeedsOnboardingTo(value: Boolean) {
        action(`NotificationBadgeStorage$Action$SetNeedsOnboardingTo`(value))
    }

    fun setReceivedInvitesTo(count: Int) {
        action(`NotificationBadgeStorage$Action$SetReceivedInvitesTo`(count))
    }

    fun addReceivedInvites(delta: Int) {
        action(`NotificationBadgeStorage$Action$AddReceivedInvites`(delta))
    }

    fun setReceivedDonationsTo(count: Int) {
        action(`NotificationBadgeStorage$Action$SetReceivedDonationsTo`(count))
    }
}
