/*
 * Keeps an indicator view constraint-circled around another view, with the circle radius set to
 * half that view's width.
 */
package com.sellerex.id.util

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlin.math.roundToInt

object IndicatorUtil {

    fun updateRadius(indicator: View, view: View) {
        val radius = view.width / 2

        val layoutParams = indicator.layoutParams as? ConstraintLayout.LayoutParams
        if (radius == layoutParams?.circleRadius) {
            return
        }

        indicator.layoutParams = layoutParams?.apply {
            circleRadius = view.width / 2
        }

        indicator.parent.requestLayout()
    }

    fun updateSize(indicator: View, progressView: View) {
        // The width is divided by 1.dp and by 3.3, clamped to 14..24, and then .dp is applied,
        // e.g. a quotient of 66 gives 20.
        val pixels = (progressView.width / 1.dp) / 3.3f
        val indicatorSize = when {
            pixels < 14f -> 14f
            pixels > 24f -> 24f
            else -> pixels
        }.dp

        val radius = progressView.width / 2

        val layoutParams = indicator.layoutParams as? ConstraintLayout.LayoutParams
        // Only the radius is compared, so size and radius are set again only when the progress
        // view's width changes.
        if (radius == layoutParams?.circleRadius) {
            return
        }

        indicator.layoutParams = layoutParams?.apply {
            width = indicatorSize.roundToInt()
            height = indicatorSize.roundToInt()

            circleRadius = progressView.width / 2
        }

        indicator.parent.requestLayout()
    }
}
