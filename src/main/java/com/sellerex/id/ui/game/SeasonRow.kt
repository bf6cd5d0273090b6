/*
 * A season row in the game list. Any two season rows count as the same item, but their contents
 * match only when their seasons are equal.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.model.IdSeason
import com.sellerex.id.util.Row

data class SeasonRow(val season: IdSeason) : Row {
    override fun areContentsTheSame(row: Row): Boolean {
        return row is SeasonRow && row.season == this.season
    }

    override fun isTheSame(row: Row): Boolean {
        return row is SeasonRow
    }

    override val layoutResId: Int
        get() = R.layout.fragment_game_list_season
}
