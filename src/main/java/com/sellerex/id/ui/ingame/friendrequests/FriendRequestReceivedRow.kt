/*
 * Builds a list row for a received friend request by wrapping an IdFriendInfo and exposing its
 * fields for binding. The list treats two rows as the same item when their accounts match. It
 * redraws a row when the name, image or request timestamp changes.
 */
package com.sellerex.id.ui.ingame.friendrequests

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.util.Row


import java.util.Date

data class FriendRequestReceivedRow(val friend: IdFriendInfo): Row {
    val name get() = friend.name
    val image get() = friend.image
    val account get() = friend.account
    val tag get() = account.tag
    /**
     * When the relationship is not Acquaintance, this falls back to the current time at each read.
     */
    val timestamp get() = (friend.relationship as? IdRelationshipStatus.Acquaintance)?.timestamp ?: Date()

    override val layoutResId: Int = R.layout.fragment_ingame_friend_requests_item_friend_request
    override fun isTheSame(row: Row): Boolean {
        // Rows count as the same item whenever their accounts are equal, whatever their names or
        // images.
        return row is FriendRequestReceivedRow && row.account == account
    }

    override fun areContentsTheSame(row: Row): Boolean {
        // The account is not checked here because isTheSame already matched it. Only a change in
        // name, image or timestamp marks the row as changed.
        if (row !is FriendRequestReceivedRow ||
            name != row.name ||
            image != row.image ||
            timestamp != row.timestamp
        ) return false
        return true
    }

    override fun toString(): String {
        return "${StringLookup.get(7070)}${friend})"
    }
}
