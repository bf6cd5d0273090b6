/*
 * Keeps a friends list for the UI. Fetching the profile, adding friends and removing friends each
 * hand an action object to the storage. Each change to the stored data is forwarded to the
 * listener as a plain list.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.IdFriend
import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdProfileInfo
import com.sellerex.id.util.success
import app.concurrency.j0_2

class IdFriendsStorage(listener: (List<IdFriend>) -> Unit) : Storage<IdFriendsData>() {
    /**
     * Null data is skipped, so the listener only receives real friend lists.
     */
    private val onChange: (IdFriendsData?) -> Unit = { data -> data?.let { listener(it.friends) } }

    init {
        onNextUi(onChange)
    }

    val profileInfo: j0_2<IdProfileInfo> get() {
        return SupercellId.sharedServices.socialApi
            .profileInfo
            // Replace the stored friends with the ones from the fetched profile
            .success { profile -> action(`IdFriendsStorage$Action$ResetTo`(profile.friends)) }
    }

    fun add(newFriends: List<IdFriend>) {
        action(`IdFriendsStorage$Action$Add`(newFriends))
    }

    fun remove(accountId: AccountId) {
        action(`IdFriendsStorage$Action$Remove`(accountId))
    }
}
