package com.sellerex.id.ui.publicprofile

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.util.DividerRow
import com.sellerex.id.util.Row
import app.nativebridge.StringLookup

/**
 * One instance serves every divider in every list.
 */
private val divider = DividerRow()

// Puts a divider in front of every row except the first one.
internal fun List<Row>.addDividers(): List<Row> =
    withIndex().flatMap { (i, row) ->
        if (i == 0) listOf(row) else listOf(divider, row)
    }

fun IdConnectedSystem.getAnalyticsName(): String {
    return SupercellId.sharedServices.localAssets.instantDefaultEnglishString(StringLookup.get(918) + game) ?: game
}

fun IdConnectedSystem.getComparableName(): String {
    // Missing names all share one fallback value, unlike getAnalyticsName, which falls back to the
    // raw game key.
    return SupercellId.sharedServices.localAssets.instantString(StringLookup.get(920) + game) ?: StringLookup.get(921)
}
