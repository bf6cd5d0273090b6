package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

/**
 * Singleton header: any HeaderRow matches and its contents never differ.
 */
object HeaderRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_header

    override fun isTheSame(row: Row): Boolean = row is HeaderRow // There is only a single instance of this object

    override fun areContentsTheSame(row: Row): Boolean = true // There is only a single instance of this object
}
