/*
 * When a shown notification is dismissed, removes it from the queue's pending list, then has the
 * queue show whatever is still pending.
 */
package com.sellerex.id.util

import android.app.Activity
import com.sellerex.id.model.IdNotification

class NotificationDismissAction(
    private val queue: NotificationQueue,
    private val notification: IdNotification.VisibleNotification,
    private val activity: Activity
) : (Unit) -> Unit {
    override fun invoke(dialog: Unit) {
        queue.pendingNotifications.remove(notification)
        queue.showPendingNotifications(activity)
    }
}
