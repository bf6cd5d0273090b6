/*
 * Reacts to a failed notification display by asking the queue to show its pending notifications
 * again.
 */
package com.sellerex.id.util

import android.app.Activity
import com.sellerex.id.model.IdNotification

class NotificationErrorAction(
    private val queue: NotificationQueue,
    private val notification: IdNotification.VisibleNotification,
    private val activity: Activity
) : (Exception) -> Unit {
    override fun invoke(error: Exception) {
        // NotificationsNoMoreAllowedError keeps the notification pending; any other error removes
        // it first.
        if (error !is NotificationsNoMoreAllowedError) {
            queue.pendingNotifications.remove(notification)
        }
        queue.showPendingNotifications(activity)
    }
}
