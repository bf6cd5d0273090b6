/*
 * Replaces whatever is stored, even null, with the given friends. It sets the flag to true, where
 * Add and Remove set it to false.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.IdFriend
import app.storage.FriendsDataActionable

data class `IdFriendsStorage$Action$ResetTo`(val friends: List<IdFriend>) : FriendsDataActionable() {
    override fun invoke(friendsData: IdFriendsData?) =
        IdFriendsData(friends, true)
}
