/*
 * Removes the pending entry that Donate added for the same app, type and scid. When the state is
 * null, the result is also null.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem

data class `ShopStorage$Action$DonateDone`(
    val app: IdApp,
    val type: IdShopItem.Type,
    val scid: AccountId,
) : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        donateInProgress = state.donateInProgress -
                DonateInProgress(app, type, scid)
    )
}
