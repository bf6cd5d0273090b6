/*
 * Drops the rejected donation from donationsReceived by id, which is the same change
 * DonationReceivedInProgress makes. A null state stays null, and an error state passes through
 * unchanged, so nothing is changed when there are no items.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.Either

data class `ShopStorage$Action$RejectDonation`(val shopItem: IdShopItem) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        donationsReceived = value.donationsReceived.filter {
                            it.id != shopItem.id
                        },
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
