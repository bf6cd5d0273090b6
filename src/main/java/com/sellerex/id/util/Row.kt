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
