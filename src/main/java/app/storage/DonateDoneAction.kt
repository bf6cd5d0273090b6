/*
 * Deferred step that, when invoked, sends one DonateDone action carrying the app, item type and
 * account to the shop storage.
 */
package app.storage

import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.id.util.storage.ShopStorage.Action.DonateDone

class DonateDoneAction(val shopStorage: ShopStorage, val app: IdApp, val itemType: IdShopItem.Type, val accountId: AccountId): () -> Unit {
    override fun invoke() {
        shopStorage.action(DonateDone(app, itemType, accountId))
    }
}
