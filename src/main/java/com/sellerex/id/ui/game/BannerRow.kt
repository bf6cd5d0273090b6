package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

object BannerRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_banner

    /**
     * Identity is by type alone, because the row is a singleton.
     */
    override fun isTheSame(row: Row): Boolean = row is BannerRow

    override fun areContentsTheSame(row: Row): Boolean = true // There is only a single instance of this object
}
