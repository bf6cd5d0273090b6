/*
 * A header list row using the section header layout, matched and compared only by titleKey.
 */
package com.sellerex.id.util

import com.sellerex.id.R

data class SectionHeaderRow(val titleKey: String) : Row {
    override val layoutResId: Int
        get() = R.layout.list_item_section_header

    override fun areContentsTheSame(row: Row): Boolean =
        row is SectionHeaderRow && titleKey == row.titleKey

    override fun isTheSame(row: Row): Boolean =
        row is SectionHeaderRow && row.titleKey == titleKey
}
