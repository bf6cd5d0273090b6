/*
 * Exception callback that ignores the error and dispatches RollbackDonationReceivedInProgress for
 * the held shop item to the shop storage.
 */
package app.storage

import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage
import kotlin.jvm.internal.Lambda

class RollbackDonationAction(val storage: ShopStorage, val item: IdShopItem) :
    Lambda<Unit>(1), Function1<Exception, Unit> {

    override fun invoke(e: Exception) {
        val progress = ShopStorage.Action.RollbackDonationReceivedInProgress(item)
        storage.action(progress)
    }
}
