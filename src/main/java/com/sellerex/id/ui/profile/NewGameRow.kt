/*
 * A list row for a new game. Two rows match when they hold equal games, and any two NewGameRows
 * count as having the same contents.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.R
import com.sellerex.id.model.IdGame
import com.sellerex.id.util.Row

internal data class NewGameRow(
    val game: IdGame
) : Row {
    override val layoutResId: Int
        get() = R.layout.fragment_profile_list_item_new_game

    override fun isTheSame(row: Row): Boolean =
        row is NewGameRow && row.game == game

    override fun areContentsTheSame(row: Row): Boolean =
        row is NewGameRow
}
