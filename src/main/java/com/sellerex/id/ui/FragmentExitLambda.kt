/*
 * Animates a fragment's view out and hands the continuation to animateOut. When the fragment has
 * no view, the continuation gets an exception instead.
 */
package com.sellerex.id.ui

import android.view.View
import app.concurrency.p_2

/**
 * Runs the exit transition for this fragment.
 */
class FragmentExitLambda(
    private val continuation: p_2<Boolean>,
    private val transition: BaseFragment.ExitTransition,
    private val animate: Boolean
) : (BaseFragment, View?) -> Unit {

    override fun invoke(fragment: BaseFragment, savedViewForExiting: View?) {
        val view = fragment.view
        view?.let {
            fragment.animateOut(it, transition, animate, continuation)
        }

        // Without a view animateOut never runs, so this is the only call made on the continuation.
        if (view == null) {
            continuation.i(BaseFragment.NoViewException())
        }
    }
}
