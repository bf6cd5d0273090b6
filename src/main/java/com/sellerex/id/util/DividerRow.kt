package com.sellerex.id.util

import com.sellerex.id.R

/**
 * A thin line between rows, drawn with a middle drop shadow by RowAdapter. A list may give its
 * own divider layout; every divider of one layout is the same row.
 */
data class DividerRow(override val layoutResId: Int = R.layout.list_item_divider) : Row {
    override fun isTheSame(row: Row): Boolean = row == this

    override fun areContentsTheSame(row: Row): Boolean = row == this
}
