package com.sellerex.id.ui.ingame.notification

import android.view.View
import com.sellerex.id.util.getFrameOnWindow

internal class ContentPlacementAction(private val animatedView: View, private val contentView: View, private val notificationView: NotificationDialog.NotificationView): (View) -> Unit {
    override fun invoke(v: View) {
        // moves the animated view above the top by the content's bottom edge and makes it visible
        val frame = contentView.getFrameOnWindow()
        animatedView.translationY = -frame.bottom.toFloat()
        // Opacity is set only after the move, so the view is not shown in its laid-out position.
        animatedView.alpha = 1f
        notificationView.view = contentView
    }
}
