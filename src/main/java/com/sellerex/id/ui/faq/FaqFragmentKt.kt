/*
 * Scrolls a NestedScrollView down, after layout, just far enough to bring a descendant's bottom
 * edge into view, easing the move by an animation progress value.
 */
package com.sellerex.id.ui.faq

import android.graphics.Rect
import android.view.View
import androidx.core.widget.NestedScrollView
import com.sellerex.id.constants.bezierEaseOutVeryStrong
import kotlin.math.roundToInt

/**
 * Scrolls only if [viewToShow] is off-viewport. Otherwise does nothing.
 */
internal fun NestedScrollView.scrollToShow(viewToShow: View, extraPadding: Int, progress: Float) {
    post {
        val r = Rect(0, 0, 0, viewToShow.height)
        offsetDescendantRectToMyCoords(viewToShow, r)
        r.bottom += extraPadding
        // This is the scroll needed to align the view's bottom with the viewport bottom; for
        // example, bottom 1500 and height 1000 give 500.
        val targetScrollY = r.bottom - height
        if (targetScrollY > scrollY) {
            val startScrollY = scrollY
            scrollTo(0, ((targetScrollY - startScrollY) * bezierEaseOutVeryStrong.getInterpolation(progress) + startScrollY).roundToInt())
        }
    }
}
