/*
 * Fades the given view to full opacity over 175 ms after a 175 ms delay, only while the fragment
 * is added; the argument is ignored.
 */
package com.sellerex.id.ui

import android.view.View
import com.sellerex.id.constants.linear

/**
 * Basic fade in animation.
 */
class FragmentFadeInLambda(
    private val fragment: BaseFragment,
    private val view: View
) : (View) -> Unit {

    override fun invoke(currentUser: View) {
        if (fragment.isAdded) {
            view
                .animate()
                .setStartDelay(175)
                .setDuration(175)
                .setInterpolator(linear)
                .alpha(1f)
                .setListener(null)
                .setUpdateListener(null)
                .start()
        }
    }
}
