/*
 * Discards the previous state completely: the result holds the error on the Right side and an
 * empty set, even when the state was null.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError

data class `ShopStorage$Action$SetError`(val exception: NormalizedError) :
    ShopDataActionBase() {
    override fun invoke(state: ShopData?) = ShopData(Either.Right(exception), emptySet())
}
