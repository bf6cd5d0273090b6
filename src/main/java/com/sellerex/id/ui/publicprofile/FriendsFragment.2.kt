package com.sellerex.id.ui.publicprofile

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row

/**
 * One instance is shared, so every gap in every list reuses the same divider.
 */
private val divider = DividerRow()

// Puts a divider row before every friend row except the first one.
internal fun List<FriendRow>.addDividers(): List<Row> =
    mapIndexed { i, row -> if (i == 0) listOf(row) else listOf(divider, row) }.flatten()
