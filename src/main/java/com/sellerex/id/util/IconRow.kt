package com.sellerex.id.util

import com.sellerex.id.R

/**
 * An empty-state row: an icon, an explanation and a button that runs action. The three are
 * resource ids. RowAdapter binds it.
 */
data class IconRow(
    val iconResId: Int,
    val textResId: Int,
    val buttonTextResId: Int,
    val action: Runnable
) : Row {
    override val layoutResId: Int
        get() = R.layout.list_item_icon

    override fun isTheSame(row: Row): Boolean = row is IconRow && row.iconResId == iconResId && row.textResId == textResId

    override fun areContentsTheSame(row: Row): Boolean =
        row is IconRow && row.iconResId == iconResId && row.textResId == textResId && row.buttonTextResId == buttonTextResId
}
