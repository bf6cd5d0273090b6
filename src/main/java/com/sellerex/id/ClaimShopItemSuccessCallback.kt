/*
 * Success counterpart of ClaimShopItemFailureCallback. It passes the item's claim token and a null
 * error to the delegate, and does so only while the originating account's token is still the
 * current one.
 */
package com.sellerex.id

import com.sellerex.id.model.IdShopItem

class ClaimShopItemSuccessCallback(val scidToken: String?, val itemId: String?) : (IdShopItem) -> Unit {
    override fun invoke(item: IdShopItem) {
        val currentToken = SupercellId.sharedServices.currentAccount?.scidToken
        if (scidToken == currentToken) {
            SupercellId.delegate?.claimShopItemResult(itemId, item.claimToken, null)
        }
    }
}
