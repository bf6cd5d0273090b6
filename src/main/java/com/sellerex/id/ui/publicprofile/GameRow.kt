/*
 * Wraps one connected system as a list row that uses the games item layout.
 */
package com.sellerex.id.ui.publicprofile

import com.sellerex.id.R
import com.sellerex.id.model.IdConnectedSystem
import com.sellerex.id.util.Row

data class GameRow(val connected: IdConnectedSystem) : Row {

    override val layoutResId: Int = R.layout.fragment_public_profile_games_item

    /**
     * Identity goes by game alone, so two rows for the same game with other differing details
     * count as one item whose contents changed.
     */
    override fun isTheSame(row: Row): Boolean =
        row is GameRow && row.connected.game == connected.game

    override fun areContentsTheSame(row: Row): Boolean =
        row is GameRow && row.connected == connected
}
