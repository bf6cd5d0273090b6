/*
 * Error callback that ignores the exception and asks the friends storage to roll back the pending
 * reject request for one account.
 */
package app.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.util.storage.FriendsStorage
import com.sellerex.id.util.storage.FriendsStorage.Action.RollBackRejectRequest

class RejectRollbackAction(val friendsStorage: FriendsStorage, val accountId: AccountId): (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        friendsStorage.action(RollBackRejectRequest(accountId))
    }
}
