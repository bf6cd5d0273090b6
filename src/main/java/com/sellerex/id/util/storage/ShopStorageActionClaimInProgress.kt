/*
 * Takes the item out of the inventory by id and appends it to claimsInProgress, replacing any
 * older entry with that id, so repeated claims never list an item twice. A null state stays null
 * and an error state is kept.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$ClaimInProgress`(val shopItem: IdShopItem) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        inventory = value.inventory.filter { it.id != shopItem.id },
                        claimsInProgress = value.claimsInProgress.filter {
                            it.id != shopItem.id
                        } + shopItem
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
