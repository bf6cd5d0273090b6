/*
 * Records a pending donation as DonateInProgress(app, type, scid), which DonateDone later removes.
 * With a null state nothing is recorded and null is returned.
 */
package com.sellerex.id.util.storage

import app.storage.ShopDataActionBase
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem

data class `ShopStorage$Action$Donate`(
    val app: IdApp,
    val type: IdShopItem.Type,
    val scid: AccountId,
) : ShopDataActionBase() {
    override fun invoke(state: ShopData?) = state?.copy(
        donateInProgress = state.donateInProgress +
                DonateInProgress(app, type, scid)
    )
}
