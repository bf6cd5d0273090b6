/*
 * Drops the accepted donation from donationsSent by id and leaves the inventory alone; an unknown
 * id changes nothing. A null state stays null and an error state passes through.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.util.Either

data class `ShopStorage$Action$DonationAccepted`(val id: String) : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        donationsSent = value.donationsSent.filter { it.id != id },
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
