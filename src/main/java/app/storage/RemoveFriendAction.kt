/*
 * Boolean callback that ignores its argument, dispatches Remove for the held account to the
 * friends storage, then calls updatePublicProfiles with e(account) and the Strangers status.
 */
package app.storage

import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.model.IdSocialAccount
import com.sellerex.id.util.storage.FriendsStorage
import kotlin.jvm.internal.Lambda

class RemoveFriendAction(val storage: FriendsStorage, val account: IdSocialAccount) :
    Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(removed: Boolean) {
        val account = this.account
        val remove = FriendsStorage.Action.Remove(account)
        val storage = this.storage
        storage.action(remove)
        storage.updatePublicProfiles(com.android.billingclient.api.i0_2.e(account), IdRelationshipStatus.Strangers)
    }
}
