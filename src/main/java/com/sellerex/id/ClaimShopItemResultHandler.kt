/*
 * Reports the item's claim as completed with no error, but only while the captured scid token is
 * still the current account's; the Boolean result is not read.
 */
package com.sellerex.id

class ClaimShopItemResultHandler(private val scidToken: String?, private val itemId: String) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (scidToken == SupercellId.sharedServices.currentAccount?.scidToken) {
            SupercellId.delegate?.completeClaimShopItemResult(itemId, null)
        }
    }
}
