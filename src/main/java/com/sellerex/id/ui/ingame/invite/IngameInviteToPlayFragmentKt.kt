/*
 * Builds the final invite list by placing a divider between every pair of entries and appending
 * the invite-all row.
 */
package com.sellerex.id.ui.ingame.invite

import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row

private val divider = DividerRow()

/**
 * AddAllRow is appended before dividers are added, so [F1, F2] gives F1, divider, F2, divider,
 * AddAllRow, and an empty list gives only AddAllRow.
 */
fun List<FriendRow>.addDividersAndQuickInvite(): List<Row> {
    return (this + listOf(AddAllRow)).mapIndexed { index, row ->
        if (index == 0) {
            listOf(row)
        } else {
            listOf(divider, row)
        }
    }.flatten()
}
