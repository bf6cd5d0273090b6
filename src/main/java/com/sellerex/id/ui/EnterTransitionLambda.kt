/*
 * Animates a fragment's current view in with the stored transition and animate flag, ignoring the
 * second argument; without a view nothing happens.
 */
package com.sellerex.id.ui

import android.view.View

/**
 * Runs the enter transition for this fragment.
 */
class EnterTransitionLambda(
    private val transition: BaseFragment.EnterTransition,
    private val animate: Boolean
) : (BaseFragment, View?) -> Unit {

    override fun invoke(fragment: BaseFragment, savedViewForEntering: View?) {
        fragment.view?.let { fragment.animateIn(it, transition, animate) }
    }
}
