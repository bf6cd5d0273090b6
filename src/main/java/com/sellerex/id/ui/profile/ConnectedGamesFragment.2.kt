package com.sellerex.id.ui.profile

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row

private val divider = DividerRow()

/**
 * Divider goes only between neighbouring rows, none at either end; an empty list stays empty.
 */
internal fun List<Row>.addDividers(): List<Row> = flatMapIndexed { index, it ->
    if (index == 0) listOf(it) else listOf(divider, it)
}
