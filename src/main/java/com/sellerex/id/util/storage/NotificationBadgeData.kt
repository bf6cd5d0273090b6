/*
 * Badge state: count sums invites and donations, while important depends only on onboarding.
 */
package com.sellerex.id.util.storage

data class NotificationBadgeData(
    val needsOnboarding: Boolean,
    val receivedInvites: Int,
    val receivedDonations: Int
) {
    val count: Int get() = receivedInvites + receivedDonations
    val important: Boolean get() = needsOnboarding
}
