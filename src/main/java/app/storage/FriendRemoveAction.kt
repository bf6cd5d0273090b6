/*
 * Callback whose Boolean argument is ignored; it drops one account from the friends storage,
 * lowers the received-invites badge count by one, then marks that account's public profile as
 * Strangers.
 */
package app.storage

import com.sellerex.id.SupercellId
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.FriendsStorage.Action.Remove

class FriendRemoveAction(val friendsStorage: FriendsStorage, val accountId: AccountId): (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        friendsStorage.action(Remove(IdSocialAccount.Scid(accountId)))
        SupercellId.sharedServices.notificationBadge.addReceivedInvites(-1)
        friendsStorage.updatePublicProfiles(listOf(IdSocialAccount.Scid(accountId)), IdRelationshipStatus.Strangers)
    }
}
