/*
 * Moves an accepted donation into the inventory: any inventory entry with the same id is replaced
 * by shopItem, added at the end, and the item is removed from donationsReceived. A null state
 * stays null, and an error (Right) is returned as it was.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$AcceptDonation`(val shopItem: IdShopItem) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        inventory = value.inventory.filter {
                            it.id != shopItem.id
                        } + shopItem,
                        donationsReceived = value.donationsReceived.filter {
                            it.id != shopItem.id
                        }
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
