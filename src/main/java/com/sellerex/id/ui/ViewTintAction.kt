package com.sellerex.id.ui

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import com.sellerex.id.R

/**
 * Run once a landscape navigation bar is laid out: each button is tinted white where it sits
 * over the head, black where it sits over the body. The head is at the start edge unless the panel
 * is full screen, so the back button (start) is over it in left-to-right layouts and the close
 * button (end) in right-to-left ones. kind 0 tints the close button, any other kind both.
 */
class ViewTintAction(
    private val kind: Int,
    private val fragment: NavigationBaseFragment,
    private val view: View
) : (View) -> Unit {

    override fun invoke(laidOut: View) {
        if (!fragment.isAdded) return

        val isRtl = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL
        val headShown = getMainActivity(fragment)?.currentPanelIsFullscreen != true

        tint(fragment.closeButton, isRtl && headShown)
        if (kind != 0) tint(fragment.backButton, !isRtl && headShown)
    }

    private fun tint(button: View?, overHead: Boolean) {
        val imageView = button as? ImageView ?: return
        val color = ContextCompat.getColor(view.context, if (overHead) R.color.white else R.color.black)
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }
}

/**
 * The landscape close bar's tint, run as kind 0.
 */
typealias CloseButtonDefaultTintAction = ViewTintAction

typealias BackButtonTintFilterAction = BackButtonTintAction
