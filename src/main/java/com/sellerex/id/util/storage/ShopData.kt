/*
 * Pairs the shop items, or the error from getting them, with the donations still in progress.
 */
package com.sellerex.id.util.storage

import com.sellerex.id.model.IdShopItems
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError

data class ShopData(
        val shopItems: Either<IdShopItems, NormalizedError>,
        val donateInProgress: Set<DonateInProgress>
)
