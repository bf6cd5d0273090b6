package com.sellerex.id.ui.messages

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row

/**
 * A divider goes between two neighbouring rows of the same class. For example, [A, A, B] becomes
 * [A, divider, A, B].
 */
fun List<Row>.addDividers(): List<Row> =
    withIndex().fold(mutableListOf(), { acc: MutableList<Row>, (i, row) ->
        // if the previous row is the same type of row we add a divider
        acc.addAll(if (i > 0 && this[i - 1]::class.java == row::class.java) listOf(divider, row) else listOf(row))
        acc
    })

/**
 * One divider instance is shared by every list.
 */
private val divider = DividerRow()

fun List<Row>.shouldAddTopMargin(position: Int) = position != 0

fun List<Row>.shouldAddBottomMargin(position: Int) = position != size - 1
