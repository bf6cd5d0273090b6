/*
 * A single header row for the top friends list. It matches another row, as an item and in
 * contents, only when that row is this same instance.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.R
import com.sellerex.id.util.Row

object TopFriendsHeaderRow : Row {
    override fun areContentsTheSame(row: Row) = this === row

    override fun isTheSame(row: Row) = this === row

    override val layoutResId: Int
        get() = R.layout.fragment_game_list_top_friends_header
}
