/*
 * Exception callback that ignores the error and dispatches AcceptRequests to the friends storage
 * with an empty first list and the held account ids.
 */
package app.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.util.storage.FriendsStorage
import kotlin.jvm.internal.Lambda

class AcceptFriendRequestsAction(val storage: FriendsStorage, val accountIds: List<AccountId>) :
    Lambda<Unit>(1), Function1<Exception, Unit> {

    override fun invoke(e: Exception) {
        val requests = FriendsStorage.Action.AcceptRequests(emptyList(), accountIds)
        storage.action(requests)
    }
}
