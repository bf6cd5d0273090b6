/*
 * Closes the given MainActivity when a watched animation ends. Start, repeat and cancel callbacks
 * do nothing, so the activity closes only through onAnimationEnd.
 */
package com.sellerex.id.ui

import android.animation.Animator

internal class DismissAnimatorListener(private val activity: MainActivity) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationEnd(animation: Animator) {
        activity.finish()
    }

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
