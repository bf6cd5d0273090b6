package app.storage

import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.util.storage.ShopStorage

class ShopItemChangedNotifier(val shopStorage: ShopStorage, val itemId: String, val status: IdShopItemStatus): () -> Unit {
    override fun invoke() {
        // Snapshot the listeners under the map's lock, then notify outside of it
        val watchers = synchronized(shopStorage.shopItemChangedListeners) {
            shopStorage.shopItemChangedListeners.keys.toList()
        }
        // Each watcher in the snapshot gets exactly one call, even if it unregisters before its
        // turn.
        for(watcher in watchers) {
            watcher.shopItemChanged(itemId, status)
        }
    }
}
