/*
 * Holds file-private divider and margin helpers for chat rows. Dividers go between neighbouring
 * rows of the same class. Margins are left off above the first row and below the last.
 */
package com.sellerex.id.ui.ingamechat

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row

private val divider = DividerRow()

// Inserts a divider between consecutive rows of the same type
private fun addDividers(list: List<Row>): List<Row> {
    return list.withIndex().flatMap { (index, messageRow) ->
        if (index > 0) {
            val previousRow = list[index - 1]

            if (previousRow::class == messageRow::class) {
                listOf(divider, messageRow)
            } else {
                listOf(messageRow)
            }
        } else {
            listOf(messageRow)
        }
    }
}

private fun shouldAddTopMargin(list: List<Row>, i: Int): Boolean {
    return i != 0
}

/**
 * A single row gets neither a top nor a bottom margin.
 */
private fun shouldAddBottomMargin(list: List<Row>, i: Int): Boolean {
    return i != list.count() - 1
}
