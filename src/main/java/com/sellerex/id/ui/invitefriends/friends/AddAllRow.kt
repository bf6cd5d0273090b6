/*
 * Row for the invite-all button: all such rows count as one item, redrawn when the friend count or
 * the existed flag changes.
 */
package com.sellerex.id.ui.invitefriends.friends

import com.sellerex.id.R
import com.sellerex.id.util.Row

data class AddAllRow(val friendsCount: Int, val friendsDidExist: Boolean) : Row {
    override fun isTheSame(row: Row) = row is AddAllRow

    override fun areContentsTheSame(row: Row) = row is AddAllRow
            && friendsCount == row.friendsCount
            && friendsDidExist == row.friendsDidExist

    override val layoutResId = R.layout.fragment_ingame_friends_list_item_invite_all
}
