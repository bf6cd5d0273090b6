package com.sellerex.id.util

import com.sellerex.id.R

/**
 * A row that shows one localized message, e.g. the placeholder of an empty list.
 */
data class MessageRow(val messageKey: String) : Row {
    override val layoutResId: Int
        get() = R.layout.list_item_message

    override fun isTheSame(row: Row): Boolean = row is MessageRow && row.messageKey == messageKey

    override fun areContentsTheSame(row: Row): Boolean = row == this
}
