/*
 * Builds a list row for a friend request the user has sent, from either of two sources. An
 * app-account request and an IdFriendInfo both end up as the same row type. Each secondary
 * constructor wraps the raw account in the matching IdSocialAccount variant. isTheSame matches
 * rows on that wrapped account, and areContentsTheSame on name and image only.
 */
package com.sellerex.id.ui.ingame.friendrequests

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriendRequestSentToAppAccount
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row


data class FriendRequestSentRow(val account: IdSocialAccount,
                                val name: String?,
                                val image: ProfileImage,
                                val relationship: IdRelationshipStatus,
                                val blockIncomingFriendRequests: Boolean
): Row {
    /**
     * App-account requests carry no block flag, so it is always false for rows built here.
     */
    constructor(account: IdFriendRequestSentToAppAccount): this(
        account = IdSocialAccount.AppAccount(account.account),
        name = account.name,
        image = account.image,
        relationship = account.relationship,
        blockIncomingFriendRequests = false
    )

    /**
     * Friend info is wrapped as a Scid account and keeps its own blockIncomingFriendRequests
     * value.
     */
    constructor(info: IdFriendInfo): this(
        account = IdSocialAccount.Scid(info.account),
        name = info.name,
        image = info.image,
        relationship = info.relationship,
        blockIncomingFriendRequests = info.blockIncomingFriendRequests
    )

    val tag get() = account.tag

    override val layoutResId: Int = R.layout.fragment_ingame_friend_requests_item_friend_request_sent

    override fun isTheSame(row: Row): Boolean {
        // Compares the wrapped IdSocialAccount, so the outcome depends on that type's equality,
        // not on name or image.
        return row is FriendRequestSentRow && row.account == account
    }

    override fun areContentsTheSame(row: Row): Boolean {
        // Relationship and blockIncomingFriendRequests are ignored, so changing only those does
        // not mark the row as changed.
        if (row !is FriendRequestSentRow ||
            name != row.name ||
            image != row.image
        ) return false
        return true
    }

    override fun toString(): String {
        // Joins StringLookup pieces between the property values, in constructor order, ending with
        // a closing parenthesis.
        return "${StringLookup.get(5219)}$account${StringLookup.get(5220)}$name${StringLookup.get(5221)}$image${StringLookup.get(5222)}$relationship${StringLookup.get(5223)}$blockIncomingFriendRequests)"
    }
}
