/*
 * A messages list row for one friend request. It pairs the friend's info with the acquaintance
 * status that supplies the shown timestamp, and it lets the list tell identity apart from content
 * changes.
 */
package com.sellerex.id.ui.messages

import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row
import java.util.Date

data class FriendRequestRow(
        val friend: IdFriendInfo,
        val relationship: IdRelationshipStatus.Acquaintance
) : Row {
    override val layoutResId: Int get() = R.layout.fragment_messages_list_friend_request_item

    /**
     * Identity depends only on the account id, so a row whose name or image has changed still
     * counts as the same item.
     */
    override fun isTheSame(row: Row): Boolean {
        return row is FriendRequestRow && row.account == account
    }

    /**
     * Compares name, image and timestamp. The tag is left out because it comes from the account,
     * which identity already checks.
     */
    override fun areContentsTheSame(row: Row): Boolean {
        return row is FriendRequestRow &&
                name == row.name &&
                image == row.image &&
                timestamp == row.timestamp
    }

    /**
     * These properties read through to friend and relationship on every access and are not stored.
     */
    val account: AccountId get() = friend.account
    val image: ProfileImage get() = friend.image

    val name: String? get() = friend.name
    val tag: String get() = account.tag
    val timestamp: Date get() = relationship.timestamp
}
