/*
 * Fades a fragment that is still added from its current alpha up to fully opaque, optionally
 * raising the view first. The animator gets TransitionAnimatorListener for updates and
 * FadeInAnimatorListener with the continuation.
 */
package com.sellerex.id.ui

import android.animation.ValueAnimator
import android.view.View
import com.sellerex.id.constants.linear
import app.concurrency.p_2

/**
 * Fades the fragment in from its current alpha.
 */
class FadeInLambda(
    private val fragment: NavigationBaseFragment,
    private val bringToFront: Boolean,
    private val view: View,
    private val continuation: p_2<Boolean>
) : (View) -> Unit {

    override fun invoke(message: View) {
        // If the fragment is no longer added, nothing runs and the continuation is not touched
        // here.
        if (fragment.isAdded) {
            if (bringToFront) {
                view.bringToFront()
            }

            // Starting from currentAlpha instead of 0 lets an interrupted fade go on from where it
            // stopped, e.g. 0.4 up to 1 over 175 ms.
            val fadeAnimator = ValueAnimator.ofFloat(fragment.currentAlpha, 1f)
            fadeAnimator.apply {
                startDelay = 175
                duration = 175
                interpolator = linear
                addUpdateListener(TransitionAnimatorListener(fragment, fadeAnimator, bringToFront))
                addListener(FadeInAnimatorListener(continuation))
            }
            fadeAnimator.start()
            fragment.animator = fadeAnimator
        }
    }
}
