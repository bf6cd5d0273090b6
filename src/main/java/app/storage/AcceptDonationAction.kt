/*
 * Callback for a shop item: dispatches AcceptDonation for it to the shop storage, then updates the
 * stored item's status by its id, in that order.
 */
package app.storage

import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage
import kotlin.jvm.internal.Lambda

class AcceptDonationAction(val storage: ShopStorage) : Lambda<Unit>(1), Function1<IdShopItem, Unit> {

    override fun invoke(item: IdShopItem) {
        val donation = ShopStorage.Action.AcceptDonation(item)
        val storage = this.storage
        storage.action(donation)
        storage.updateShopItem(item.id, item.status)
    }
}
