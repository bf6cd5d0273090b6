/*
 * Animator listener that reports a fade's outcome to an optional p_2: j(true) when the animation
 * ends, and i with a CancellationException when it is cancelled.
 */
package com.sellerex.id.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.concurrency.p_2
import java.util.concurrent.CancellationException

internal class FadeInAnimatorListener(private val result: p_2<Boolean>?) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        try {
            result?.j(true)
        } catch (ex: IllegalStateException) {
            // ignore
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        result?.i(CancellationException())
    }

}
