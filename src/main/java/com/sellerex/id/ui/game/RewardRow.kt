package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

/**
 * Singleton row: identity is by type and contents never differ.
 */
object RewardRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_reward

    override fun isTheSame(row: Row): Boolean = row is RewardRow // There is only a single instance of this object

    override fun areContentsTheSame(row: Row): Boolean = true // There is only a single instance of this object
}
