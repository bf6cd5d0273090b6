package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

/**
 * Singleton row, so both identity and contents reduce to being this object.
 */
object DonateRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_donate

    override fun isTheSame(row: Row): Boolean = row is DonateRow // There is only a single instance of this object

    override fun areContentsTheSame(row: Row): Boolean = row === this // There is only a single instance of this object
}
