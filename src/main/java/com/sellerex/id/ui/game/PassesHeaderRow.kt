/*
 * A singleton header above the pass tiers; == against an object is an identity check.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

object PassesHeaderRow: Row {
    override val layoutResId: Int get() = R.layout.fragment_game_list_passes_header

    override fun isTheSame(row: Row): Boolean = row == this

    override fun areContentsTheSame(row: Row): Boolean = true
}
