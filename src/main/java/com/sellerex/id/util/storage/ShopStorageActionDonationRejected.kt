/*
 * Returns a rejected sent donation to the inventory. The first entry in donationsSent with the id
 * is copied with status Available and appended to inventory, and every entry with that id leaves
 * donationsSent. Example: sent [X], inventory [A], reject X gives inventory [A, X as Available]
 * and sent []. An unknown id leaves the items unchanged.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItemStatus
import com.sellerex.id.util.Either

data class `ShopStorage$Action$DonationRejected`(val id: String) : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                // A rejected donation goes back to the inventory as available
                Either.Left(
                    value.donationsSent.firstOrNull { it.id == id }?.let { item ->
                        value.copy(
                            inventory = value.inventory +
                                    item.copy(status = IdShopItemStatus.Available),
                            donationsSent = value.donationsSent.filter { it.id != id },
                        )
                    } ?: value
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
