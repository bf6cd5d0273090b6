/*
 * A single row type inflated from list_item_top; with one instance, both comparisons reduce to
 * equality.
 */
package com.sellerex.id.util

import com.sellerex.id.R

object TopRow : Row {
    override val layoutResId: Int
        get() = R.layout.list_item_top

    override fun isTheSame(row: Row): Boolean = this == row

    override fun areContentsTheSame(row: Row): Boolean = this == row
}
