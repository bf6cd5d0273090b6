/*
 * Runs one of three actions by kind. Kind 0 pushes a fragment's head in over 350 ms from one width
 * toward the end side while fading the activity's body dimmer in. SlideInPushListener hides the
 * dimmer once that slide finishes without being cancelled. Kind 1 slides the region list panel in
 * over 300 ms.
 */
package com.sellerex.id.ui

import android.animation.TimeInterpolator
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.bezierEaseOut

class PushTransitionLambda(private val kind: Int, private val target: Any, private val view: Any)
    : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (kind) {
            0 -> {
                val fragment = target as BaseFragment
                val head = view as View
                // In right-to-left layouts the multiplier flips the offset, so a 400 px head
                // starts at -400 instead of +400.
                val rtlMultiplier = if (ViewCompat.getLayoutDirection(head) == View.LAYOUT_DIRECTION_RTL) -1f else 1f
                if (fragment.isAdded) {
                    fragment.mainActivity?.bodyDimmer?.apply {
                        visibility = View.VISIBLE
                        bringToFront()
                        // The dimmer always restarts from transparent, so a repeated push fades it
                        // in again from 0.
                        alpha = 0f
                        animate()
                            .setStartDelay(0)
                            .setDuration(350)
                            .setInterpolator(bezierEaseInOut as TimeInterpolator)
                            .alpha(1f)
                    }

                    // Raising the head after the dimmer draws it above the dimmer, which was
                    // brought to front just before.
                    head.bringToFront()
                    head.translationX = rtlMultiplier * head.width
                    head.alpha = 1f
                    head.elevation = 0f

                    head.animate()
                        .setStartDelay(0)
                        .setDuration(350)
                        .setInterpolator(bezierEaseInOut as TimeInterpolator)
                        .translationX(0f)
                        .setListener(SlideInPushListener(fragment, head))
                        .setUpdateListener(ViewElevationAnimationListener(head, 0))
                        .start()
                }
            }
            1 -> {
                // Nothing changes if the dialog fragment is no longer added.
                if ((target as RegionListDialogFragment).isAdded) {
                    val panel = view as View
                    val rtlMultiplier = if (ViewCompat.getLayoutDirection(panel) == View.LAYOUT_DIRECTION_RTL) -1f else 1f
                    // Same direction rule as kind 0: the panel starts a full width toward the end
                    // side and eases back to 0.
                    panel.translationX = rtlMultiplier * panel.width
                    panel.alpha = 1f

                    panel.animate()
                        .setDuration(300).setInterpolator(bezierEaseOut as TimeInterpolator)
                        .translationX(0f)
                        .start()
                }
            }
            else -> {
                // Any other kind passes the drawable to TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds together with three nulls for the
                // text view.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(target as TextView, view as Drawable, null, null, null)
            }
        }
    }

}

/**
 * Ends a push slide-in: hides the body dimmer and drops the head's elevation, unless the slide was
 * cancelled, since a newer animation on the head relies on both.
 */
class SlideInPushListener(private val fragment: BaseFragment, private val head: View) :
    android.animation.AnimatorListenerAdapter() {
    /**
     * Set on cancel because onAnimationEnd also fires after a cancel, and the cleanup must then be
     * skipped.
     */
    private var wasCancelled = false

    override fun onAnimationCancel(animation: android.animation.Animator) {
        wasCancelled = true
    }

    override fun onAnimationEnd(animation: android.animation.Animator) {
        if (!wasCancelled) {
            fragment.mainActivity?.bodyDimmer?.visibility = View.INVISIBLE
            head.elevation = 0f
        }
    }
}
