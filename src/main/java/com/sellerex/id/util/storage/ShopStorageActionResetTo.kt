/*
 * Replaces the shop items with a fresh list and keeps the other fields; with no state it builds a
 * new ShopData with an empty set, so it never returns null.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.util.Either

data class `ShopStorage$Action$ResetTo`(val items: IdShopItems) : ShopDataActionBase() {
    override fun invoke(state: ShopData?): ShopData {
        val left: Either<IdShopItems, Nothing> = Either.Left(items)
        return state?.copy(shopItems = left) ?: ShopData(left, emptySet())
    }
}
