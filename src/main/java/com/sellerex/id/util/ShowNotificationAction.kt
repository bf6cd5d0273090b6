/*
 * A Boolean callback that does nothing on false. On true it checks queue.notificationsAllowed,
 * then hands loadAssets(notification) to successUi together with a PinValidateOrNotifyHandler.
 */
package com.sellerex.id.util

import android.app.Activity
import com.sellerex.id.model.IdNotification.VisibleNotification
import com.sellerex.id.ui.youngplayer.login.PinValidateOrNotifyHandler
import java.lang.ref.WeakReference

class ShowNotificationAction(private val queue: NotificationQueue,private val notification: VisibleNotification, private val activityRef: WeakReference<Activity>): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        val parent = queue
        if (p1) {
            if (!parent.notificationsAllowed) {
                // PendingNotificationHandler matches this error type and puts the notification
                // into pendingNotifications.
                throw NotificationsNoMoreAllowedError()
            }
            successUi(loadAssets(notification), PinValidateOrNotifyHandler(activityRef, parent, 1))
        }
    }
}
