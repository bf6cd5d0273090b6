/*
 * Holds the pixel size of one density-independent pixel, which stays 1 until init reads the
 * display metrics.
 */
package com.sellerex.id.util

import android.content.res.Resources
import android.util.TypedValue

internal var oneDp = 1f

internal object OneDp {
    fun init(resources: Resources) {
        val dp = 1f
        val metrics = resources.displayMetrics
        oneDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
    }
}
