/*
 * Shifts the invite count by delta, so 3 with a delta of -1 gives 2. With no badge data yet, the
 * change is dropped.
 */
package com.sellerex.id.util.storage

import app.storage.NotificationBadgeAction

data class `NotificationBadgeStorage$Action$AddReceivedInvites`(val delta: Int) : NotificationBadgeAction() {
    override fun invoke(badgeData: NotificationBadgeData?): NotificationBadgeData? {
        return badgeData
            ?.let { data -> data.copy(receivedInvites = data.receivedInvites + delta) }
    }
}
