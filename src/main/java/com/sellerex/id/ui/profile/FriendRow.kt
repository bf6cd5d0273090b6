/*
 * Adapts two friend models into one list row that uses a single layout; a list diff matches rows
 * by account and redraws a row only when its name, image or pending state changes.
 */
package com.sellerex.id.ui.profile

import com.sellerex.id.R
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriendRequestSentToAppAccount
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row

data class FriendRow(
    val account: IdSocialAccount,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val blockIncomingFriendRequests: Boolean
) : Row {

    /**
     * Friend info becomes a Scid account and keeps its own block flag.
     */
    constructor(info: IdFriendInfo) : this(
        IdSocialAccount.Scid(info.account),
        info.name,
        info.image,
        info.relationship,
        info.blockIncomingFriendRequests
    )

    /**
     * Requests sent to app accounts become AppAccount rows and never block incoming requests.
     */
    constructor(account: IdFriendRequestSentToAppAccount) : this(
        IdSocialAccount.AppAccount(account.account),
        account.name,
        account.image,
        account.relationship,
        false
    )

    override val layoutResId = R.layout.fragment_profile_list_item_friend

    override fun areContentsTheSame(other: Row) =
        other is FriendRow && name == other.name && image == other.image && pending == other.pending

    override fun isTheSame(other: Row) = other is FriendRow && other.account == account

    val tag get() = account.tag

    val pending get() = relationship !is IdRelationshipStatus.Acquaintance.Friends
}
