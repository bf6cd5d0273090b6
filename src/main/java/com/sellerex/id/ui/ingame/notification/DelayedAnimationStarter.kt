package com.sellerex.id.ui.ingame.notification

import android.view.View
import kotlin.math.max

internal class DelayedAnimationStarter(private val rootView: View, private val dialog: NotificationDialog, private val notificationView: NotificationDialog.NotificationView, private val contentView: View): (View) -> Unit {
    // posts the view setter so that it runs no earlier than 150 ms after the dialog started
    override fun invoke(v: View) {
        val newSetter = NotificationViewSetter(notificationView, contentView)
        // For example, if the dialog started 60 ms ago this waits 90 ms. At 150 ms or later it
        // runs with no delay.
        val delayedTime = max(0L, 150 - (System.currentTimeMillis() - dialog.started))
        rootView.postDelayed(newSetter, delayedTime)
    }
}
