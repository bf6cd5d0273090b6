/*
 * Row for one friend in a public profile list, carrying the account, display data, relationship
 * and mutual friend count. isTheSame matches rows by account alone, and areContentsTheSame then
 * decides whether the visible fields changed.
 */
package com.sellerex.id.ui.publicprofile

import app.nativebridge.StringLookup
import com.sellerex.id.R
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.ProfileImage
import com.sellerex.id.util.Row

data class FriendRow(
    val account: AccountId,
    val name: String?,
    val image: ProfileImage,
    val relationship: IdRelationshipStatus,
    val mutualFriends: Int,
    val blockIncomingFriendRequests: Boolean
) : Row {

    override val layoutResId: Int = R.layout.fragment_public_profile_list_item_friend

    val tag get() = account.tag

    override fun areContentsTheSame(other: Row): Boolean {
        if (other !is FriendRow) {
            return false
        }

        // Relationship is compared by class only, so two statuses of the same type with different
        // data count as equal; image and blockIncomingFriendRequests are not compared at all.
        return name == other.name &&
                relationship::class == other.relationship::class &&
                mutualFriends == other.mutualFriends
    }

    override fun isTheSame(other: Row): Boolean =
        other is FriendRow && other.account == account

    /**
     * Joins lookup-table text segments with each field in declaration order and ends with a
     * closing parenthesis.
     */
    override fun toString(): String =
        buildString {
            append(StringLookup.get(4662))
            append(account)
            append(StringLookup.get(4663))
            append(name)
            append(StringLookup.get(4664))
            append(image)
            append(StringLookup.get(4665))
            append(relationship)
            append(StringLookup.get(4666))
            append(mutualFriends)
            append(StringLookup.get(4667))
            append(blockIncomingFriendRequests)
            append(')')
        }
}
