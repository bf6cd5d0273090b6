/*
 * Merges new friends into the stored data, putting the new entries first. With no stored data, it
 * returns null.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.IdFriend
import app.storage.FriendsDataActionable

data class `IdFriendsStorage$Action$Add`(val newFriends: List<IdFriend>) : FriendsDataActionable() {
    override fun invoke(friendsData: IdFriendsData?): IdFriendsData? {
        // Example: stored [A, B] and new [B2, C], where B2 shares B's account, gives [B2, C, A].
        return friendsData
            ?.let { data ->
                val newIds = newFriends.map { it.accountId }
                // New friends replace any stored entries with the same account
                IdFriendsData(newFriends + data.friends.filter { !newIds.contains(it.accountId) }, false)
            }
    }
}
