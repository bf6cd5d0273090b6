package com.sellerex.id.util

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Centers the target; e.g. box 0–1000 and view 100–300 give dt 300 (500 − 200). snapPreference is
 * ignored.
 */
internal class CenteringSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    // Scrolls so that the center of the view lines up with the center of the box.
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
        (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)

    /**
     * Milliseconds per pixel; at 400 dpi this gives 0.025.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 10f / displayMetrics.densityDpi
    }
}
