package com.sellerex.id.ui.ingame.friendrequests

import com.sellerex.id.SupercellId

/**
 * Orders account names: alphanumeric compares them with the configured collator.
 */
internal class AccountComparator(private val sortOrder: SortOrder) : Comparator<String> {

    enum class SortOrder { alphanumeric }

    override fun compare(a: String, b: String): Int = when (sortOrder) {
        SortOrder.alphanumeric -> SupercellId.sharedServices.configuration.collator.compare(a, b)
    }
}
