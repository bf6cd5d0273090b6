package com.sellerex.id.ui

import android.graphics.Rect
import com.sellerex.id.view.RootFrameLayout

internal class SystemWindowInsetsChangedListener(private val activity: MainActivity) : RootFrameLayout.OnSystemWindowInsetsChangedListener {
    override fun onSystemWindowInsetsChanged(systemWindowInsets: Rect) {
        // Only changes to the left or right inset relayout. Top and bottom changes, as from the
        // keyboard, never affect the panel margin or head width in landscape. The first callback
        // has nothing to compare with.
        if (activity.lastSystemWindowInsets != null && (systemWindowInsets.left != activity.lastSystemWindowInsets!!.left
                                                        || systemWindowInsets.right != activity.lastSystemWindowInsets!!.right)
        ) {
            // update the panel in two cases only:
            // 1) when the left inset changed
            // 2) when the right inset changed
            activity.updatePanelMargin()
            activity.updateHeadSize()
        }

        // Recorded after the comparison, so the next callback compares against these insets.
        activity.lastSystemWindowInsets = systemWindowInsets
    }
}
