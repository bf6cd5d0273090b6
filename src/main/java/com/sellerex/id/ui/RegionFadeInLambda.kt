/*
 * Fades the recycler view to full opacity over 300 ms with an ease-out curve while the region list
 * fragment is added; the view argument is ignored.
 */
package com.sellerex.id.ui

import android.animation.TimeInterpolator
import android.view.View
import com.sellerex.id.constants.bezierEaseOut

class RegionFadeInLambda(
    private val fragment: RegionListDialogFragment,
    private val recyclerView: View
) : (View) -> Unit {

    override fun invoke(loadingProgressBar: View) {
        if (fragment.isAdded) {
            recyclerView.animate().setDuration(300)
                .setInterpolator(bezierEaseOut as TimeInterpolator)
                .alpha(1f)
                .start()
        }
    }
}
