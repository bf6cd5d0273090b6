/*
 * Smoothly scrolls the stored view, not the invoke argument, to the stored position with a
 * CenteringSmoothScroller.
 */
package com.sellerex.id.util

import androidx.recyclerview.widget.RecyclerView

class SmoothScrollAction(
    private val view: RecyclerView,
    private val position: Int
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        val context = view.context
        val smoothScroller = CenteringSmoothScroller(context)
        smoothScroller.targetPosition = position
        // Without a layout manager, nothing scrolls.
        view.layoutManager?.startSmoothScroll(smoothScroller)
    }
}
