/*
 * Both kinds do nothing once the fragment is detached, and both flip direction in right-to-left
 * layouts. Kind 0 eases a base fragment's view back to its resting position over 350 ms. The other
 * kind moves the region dialog's panel one width toward the end side over 150 ms.
 */
package com.sellerex.id.ui

import android.animation.TimeInterpolator
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.sellerex.id.constants.bezierEaseInOut
import com.sellerex.id.constants.bezierEaseOut

/**
 * Slides a fragment's view in (kind 0) or slides the region list panel out (any other kind).
 */
class SlideAnimationLambda(private val fragment: Fragment, private val view: View, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val rtlMultiplier = if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) -1f else 1f
                if ((fragment as BaseFragment).isAdded) {
                    // A view already offset slides back from where it is. A view at rest first
                    // jumps half a width toward the start, e.g. to -200 px for a 400 px view in
                    // left-to-right layouts.
                    if (view.translationX == 0f) {
                        view.translationX = rtlMultiplier * -0.5f * view.width
                    }
                    view.alpha = 1f

                    view.animate()
                        .setStartDelay(0)
                        .setDuration(350)
                        .setInterpolator(bezierEaseInOut as TimeInterpolator)
                        .translationX(0f)
                        .setListener(null)
                        .setUpdateListener(null)
                        .start()
                }
            }
            else -> {
                val rtlMultiplier = if (ViewCompat.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL) -1f else 1f
                if ((fragment as RegionListDialogFragment).isAdded) {
                    view.animate()
                        .setDuration(150).setInterpolator(bezierEaseOut as TimeInterpolator)
                        .translationX(rtlMultiplier * view.width)
                        .start()
                }
            }
        }
    }

}
