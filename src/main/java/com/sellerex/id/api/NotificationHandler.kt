/*
 * Holds two shared function instances. One discards its argument, and any index other than 0 sends
 * the badge data to SupercellId.
 */
package com.sellerex.id.api

import com.sellerex.id.SupercellId
import com.sellerex.id.util.storage.NotificationBadgeData

// Index 0 ignores a JSON response; index 1 applies notification badge data.
internal class NotificationHandler(private val caseIndex: Int) : Function1<Any?, Any?> {
    companion object {
        val jsonValidator = NotificationHandler(0)
        val badgeUpdater  = NotificationHandler(1)
    }

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> Unit
            else -> {
                // A null argument is allowed and sets the badge to not important with a count of
                // 0.
                val data = p1 as NotificationBadgeData?
                SupercellId.setNotificationBadge(data?.important ?: false, data?.count ?: 0)
                Unit
            }
        }
    }
}
