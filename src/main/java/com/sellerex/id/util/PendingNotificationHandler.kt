/*
 * An error callback that adds notification back to queue.pendingNotifications only when the
 * failure is a NotificationsNoMoreAllowedError, and ignores every other Exception.
 */
package com.sellerex.id.util

import com.sellerex.id.model.IdNotification

class PendingNotificationHandler(private val queue: NotificationQueue, private val notification:IdNotification.VisibleNotification):(Exception)->Unit {
    override fun invoke(p1: Exception) {
        if(p1 is NotificationsNoMoreAllowedError){
            queue.pendingNotifications.add(notification)
        }
    }
}
