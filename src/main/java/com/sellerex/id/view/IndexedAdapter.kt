package com.sellerex.id.view

/**
 * An adapter whose rows are sorted under index labels (a region list's first letters): FastScroll
 * shows the label of the row it scrolls to. Rows without one (headers) give null.
 */
interface IndexedAdapter {

    fun getIndex(position: Int): String?
}
