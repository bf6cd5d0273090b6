/*
 * Removes every claim in progress whose claimToken matches; if no claim matches, the lists keep
 * their entries. A null state stays null, and an error (Right) state passes through unchanged.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.util.Either

data class `ShopStorage$Action$ClaimCompleted`(val claimToken: String) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        shopItems = when (val shopItems = state.shopItems) {
            is Either.Left -> {
                val value = shopItems.value
                Either.Left(
                    value.copy(
                        claimsInProgress = value.claimsInProgress.filter {
                            it.claimToken != claimToken
                        }
                    )
                )
            }
            is Either.Right -> Either.Right(shopItems.value)
        }
    )
}
