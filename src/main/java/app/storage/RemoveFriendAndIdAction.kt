/*
 * Callback whose Boolean argument is ignored; it removes an account from the friends storage,
 * drops it from idFriends, and marks its public profile as Strangers.
 */
package app.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.FriendsStorage.Action.Remove

class RemoveFriendAndIdAction(val friendsStorage: FriendsStorage, val accountId: AccountId): (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        friendsStorage.action(Remove(IdSocialAccount.Scid(accountId)))
        // When idFriends is null nothing is removed here, but the profile update on the next line
        // still runs.
        friendsStorage.idFriends?.remove(accountId)
        friendsStorage.updatePublicProfiles(listOf(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
