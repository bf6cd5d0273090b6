/*
 * A list row for one game. Two rows match when they hold equal games, and their contents match
 * while the game's connected flag is unchanged.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.R
import com.sellerex.id.model.IdGame
import com.sellerex.id.util.Row

internal data class GameRow(
    val game: IdGame
) : Row {

    override val layoutResId: Int = R.layout.fragment_profile_list_item_game

    override fun isTheSame(row: Row): Boolean {
        return row is GameRow && row.game == game
    }

    override fun areContentsTheSame(row: Row): Boolean {
        return (row as? GameRow)?.game?.isConnected == game.isConnected
    }

}
