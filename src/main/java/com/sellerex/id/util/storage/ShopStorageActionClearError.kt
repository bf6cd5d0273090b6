/*
 * An error in the stored items resets the whole state to null; any other state is kept.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.util.Either

object `ShopStorage$Action$ClearError` : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = when {
        state?.shopItems is Either.Right -> null
        else -> state
    }
}
