/*
 * Shows the season passes of one tier. Any two PassesRow values count as the same row, and only
 * tier and passes decide whether their contents differ.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Row

data class PassesRow(val tier: String, val passes: List<IdShopItem>) : Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_passes

    override fun isTheSame(row: Row): Boolean = row is PassesRow

    override fun areContentsTheSame(row: Row): Boolean {
        if (row !is PassesRow) {
            return false
        }

        return row.tier == tier && row.passes == passes
    }
}
