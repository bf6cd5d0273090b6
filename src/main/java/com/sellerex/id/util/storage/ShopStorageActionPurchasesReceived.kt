/*
 * Merges newly bought items into the inventory: they go first, and older inventory entries with
 * the same ids are dropped. Example: inventory [A, B] and items [B2] with B's id give [B2, A].
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$PurchasesReceived`(val items: List<IdShopItem>) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?): ShopData? {
        if (state == null) {
            return null
        }
        // A set of ids, so each inventory entry is checked with one lookup.
        val indices = items.map { it.id }.toSet()
        return state.copy(
            shopItems = when (val shopItems = state.shopItems) {
                is Either.Left -> {
                    val value = shopItems.value
                    Either.Left(
                        value.copy(
                            inventory = items + value.inventory.filter { it.id !in indices },
                        )
                    )
                }
                is Either.Right -> Either.Right(shopItems.value)
            }
        )
    }
}
