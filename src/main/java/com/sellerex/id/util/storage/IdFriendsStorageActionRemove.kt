/*
 * Drops every stored friend with the given account. A missing account leaves the list unchanged,
 * and null data stays null.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.model.AccountId
import app.storage.FriendsDataActionable

data class `IdFriendsStorage$Action$Remove`(val account: AccountId) : FriendsDataActionable() {
    override fun invoke(friendsData: IdFriendsData?): IdFriendsData? {
        return friendsData
            ?.let { data ->
                IdFriendsData(data.friends.filter { it.accountId != account }, false)
            }
    }
}
