/*
 * Puts a donation back into donationsReceived after its request failed, replacing any entry with
 * the same id. It goes at the end, so its position can differ from before. A null state stays
 * null, and an error state passes through unchanged.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$RollbackDonationReceivedInProgress`(val shopItem: IdShopItem) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        donationsReceived = value.donationsReceived.filter {
                            it.id != shopItem.id
                        } + shopItem,
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
