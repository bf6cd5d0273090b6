/*
 * Builds a list row from a friend's info and an acquaintance relationship, exposing their fields
 * through getters. isTheSame matches rows by account alone, and areContentsTheSame then compares
 * name, image and timestamp.
 */
package com.sellerex.id.ui.ingame.addfriends

import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row
import java.util.Date

/**
 * The generated data-class equals compares friend and relationship whole, unlike the two Row
 * checks, which use only selected fields.
 */
data class FriendRow(val friend: IdFriendInfo, val relationship: IdRelationshipStatus.Acquaintance) : Row {
    override val layoutResId: Int = R.layout.fragment_ingame_friend_requests_item_friend_request

    val account: AccountId get() = friend.account

    val name: String? get() = friend.name

    val image: ProfileImage? get() = friend.image

    val timestamp: Date get() = relationship.timestamp

    val tag: String get() = account.tag

    /**
     * Account and tag are left out here because account already decides isTheSame.
     */
    override fun areContentsTheSame(other: Row): Boolean =
        other is FriendRow && name == other.name && image == other.image && timestamp == other.timestamp

    override fun isTheSame(other: Row): Boolean = other is FriendRow && other.account == this.account
}
