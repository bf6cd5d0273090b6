package com.sellerex.id.util

/**
 * One item of a RowAdapter list. The layout resource id doubles as the view type.
 */
interface Row {
    val layoutResId: Int

    /** True when both rows stand for the same item, so a change is an update, not a move. */
    fun isTheSame(row: Row): Boolean

    /** True when the row shows the same content, so it need not be rebound. */
    fun areContentsTheSame(row: Row): Boolean
}

/**
 * Rows separated by dividers read as one card: a row's top corners are rounded only when it is
 * the first row or the row above is not a divider.
 */
fun List<Row>.roundTopCorners(index: Int): Boolean = index == 0 || this[index - 1] !is DividerRow

/** The same for the bottom corners and the row below. */
fun List<Row>.roundBottomCorners(index: Int): Boolean = index == size - 1 || this[index + 1] !is DividerRow
