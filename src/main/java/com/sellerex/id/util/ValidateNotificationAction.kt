package com.sellerex.id.util

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification

class ValidateNotificationAction(private val queue: NotificationQueue, private val notification: VisibleNotification): (Unit) -> Any {
    override fun invoke(p1: Unit): Any {
        // Runs on every call before validation; the Unit argument is ignored.
        SupercellId.updateSharedServices()
        return queue.validateNotification(notification)
    }
}
