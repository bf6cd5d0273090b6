package com.sellerex.id.ui.ingame.friendrequests

import com.sellerex.id.R
import com.sellerex.id.util.Row

/**
 * The gap that opens the received requests and the one that parts them from the sent ones. Every
 * instance shows the same, so any two match.
 */
internal class InvitesSentHeaderRow : Row {
    override val layoutResId: Int get() = R.layout.fragment_ingame_friend_requests_item_header

    override fun isTheSame(row: Row): Boolean = row is InvitesSentHeaderRow

    override fun areContentsTheSame(row: Row): Boolean = row is InvitesSentHeaderRow
}
