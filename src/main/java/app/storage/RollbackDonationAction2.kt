/*
 * Error callback that ignores the exception and sends a rollback of the in-progress donation
 * received for one shop item.
 */
package app.storage

import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.id.util.storage.ShopStorage.Action.RollbackDonationReceivedInProgress

class RollbackDonationAction2(val shopStorage: ShopStorage, val item: IdShopItem): (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        shopStorage.action(RollbackDonationReceivedInProgress(item))
    }
}
