/*
 * Computes the origin-anchored rect that bounds the icon rain, reading its inputs from the
 * drawable's MainActivity on every call. Mobile landscape uses maxIconRainWidth by the display
 * height. Tablets use the tablet panel width dimension by maxIconRainHeight. Every other device
 * uses the display width by maxIconRainHeight. The display size is measured fresh through the
 * WindowManager's default display each time, so rotation changes are picked up.
 */
package com.sellerex.id.drawable

import app.nativebridge.StringLookup
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.WindowManager
import com.sellerex.id.R
import com.sellerex.id.ui.isMobileLandscape
import com.sellerex.id.ui.isSortOfATablet

class IconRainBoundsProvider(private val drawable: HeadBackgroundDrawable) : () -> Rect {
    override fun invoke(): Rect {
        val resources = drawable.mainActivity.resources
        // Landscape is tested before the tablet check, so when both hold, the landscape branch
        // wins.
        return if (resources.isMobileLandscape) {
            // In landscape, use the full display height and limit width to maxIconRainWidth.
            Rect(0, 0, drawable.mainActivity.maxIconRainWidth, DisplayMetrics().apply {
                (drawable.mainActivity.getSystemService(StringLookup.get(2875)) as WindowManager)
                    .defaultDisplay.getMetrics(this)
            }.heightPixels)
        } else {
            val resources_sw = drawable.mainActivity.resources
            val resources_sw2 = resources_sw
            // On tablets the width comes from a fixed resource dimension, not from the display.
            if (resources_sw2.isSortOfATablet) {
                // On tablets, the width is the tablet panel width.
                Rect(0, 0, drawable.mainActivity.resources.getDimensionPixelSize(R.dimen.tablet_panel_width),
                    drawable.mainActivity.maxIconRainHeight)
            } else {
                // Otherwise, use the full display width.
                Rect(0, 0, DisplayMetrics().apply {
                    (drawable.mainActivity.getSystemService(StringLookup.get(2875)) as WindowManager)
                        .defaultDisplay.getMetrics(this)
                }.widthPixels,
                    drawable.mainActivity.maxIconRainHeight)
            }
        }
    }
}
