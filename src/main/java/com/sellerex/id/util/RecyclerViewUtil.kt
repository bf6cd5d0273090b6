package com.sellerex.id.util

import androidx.recyclerview.widget.RecyclerView

/**
 * How far the list is scrolled. Exact while the first item is laid out; further down the items
 * above are gone, so this gives the layout manager's estimate, but at least exactUpTo, which is
 * all a caller fading something in over that distance needs.
 */
fun RecyclerView.estimatedScrollY(exactUpTo: Int): Int {
    val first = getChildAt(0) ?: return 0
    return if (getChildAdapterPosition(first) == 0) {
        paddingTop - first.top + ((first.layoutParams as? RecyclerView.LayoutParams)?.topMargin ?: 0)
    } else {
        maxOf(exactUpTo, computeVerticalScrollOffset())
    }
}

/** Once laid out, smoothly scrolls the item at position to the middle of the list. */
fun RecyclerView.scrollCenterToPosition(position: Int) {
    afterLaidOut(SmoothScrollAction(this, position))
}
