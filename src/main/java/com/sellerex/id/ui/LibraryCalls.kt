package com.sellerex.id.ui

import androidx.recyclerview.widget.RecyclerView

/** RecyclerView.addOnScrollListener under the name this package's code calls. */
internal fun RecyclerView.h(listener: RecyclerView.OnScrollListener) = addOnScrollListener(listener)

/** RecyclerView's scroll listeners, as the code clears them. */
internal class ScrollListeners(private val recyclerView: RecyclerView) {
    fun clear() = recyclerView.clearOnScrollListeners()
}

/** The scroll listeners of this RecyclerView. */
internal val RecyclerView.l0: ScrollListeners
    get() = ScrollListeners(this)
