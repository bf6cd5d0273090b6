/*
 * A callback that ignores its Unit input, calls SupercellId.updateSharedServices() first, and then
 * returns the queue's validation Promise, whose Boolean matches what ShowNotificationAction takes.
 */
package com.sellerex.id.util

import app.concurrency.Promise
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification.VisibleNotification

class ValidateNotificationAction(private val queue: NotificationQueue, private val notification: VisibleNotification): (Unit) -> Promise<Boolean> {
    override fun invoke(p1: Unit): Promise<Boolean> {
        SupercellId.updateSharedServices()
        return queue.validateNotification(notification)
    }
}
