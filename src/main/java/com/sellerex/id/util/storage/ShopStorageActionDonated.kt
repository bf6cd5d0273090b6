/*
 * Moves a sent item out of the inventory into donationsSent, matched by id; an older entry in
 * donationsSent with that id is replaced and the new one goes at the end. A null state stays null,
 * and an error state is returned unchanged.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$Donated`(val item: IdShopItem) : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        inventory = value.inventory.filter { it.id != item.id },
                        donationsSent = value.donationsSent.filter { it.id != item.id } + item,
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
