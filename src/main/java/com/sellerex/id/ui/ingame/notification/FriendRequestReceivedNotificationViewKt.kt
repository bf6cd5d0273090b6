/*
 * Re-delivers a notification to the shared notification queue 500 ms later on the activity's UI
 * thread, holding the activity only weakly so that, once it has been collected, the delivery is
 * skipped.
 */
@file:JvmName("FriendRequestReceivedNotificationViewKt")

package com.sellerex.id.ui.ingame.notification

import android.app.Activity
import android.os.Handler

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdNotification

import java.lang.ref.WeakReference

internal fun WeakReference<Activity>.deliverNotification(notification: IdNotification) {
    get()?.apply {
        SupercellId.sharedServices.notificationQueue.handleNotification(this, notification)
    }
}

internal fun Activity.sendDelayedNotification(notification: IdNotification) {
    val ref = WeakReference(this)
    runOnUiThread { Handler().postDelayed({ ref.deliverNotification(notification) }, 500L) }
}
