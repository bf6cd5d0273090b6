/*
 * Reports a failed shop-item claim to the delegate as a normalized in-game error key, but only
 * while the account that started the claim is still current.
 */
package com.sellerex.id

import com.sellerex.id.util.NormalizedError

class ClaimShopItemFailureCallback(val scidToken: String?, val itemId: String?) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        val currentToken = SupercellId.sharedServices.currentAccount?.scidToken
        // The token was captured when the claim began, so a mismatch means the account changed and
        // the stale result is dropped; two null tokens count as equal.
        if (scidToken == currentToken) {
            val error = NormalizedError.from(e)
            SupercellId.delegate?.claimShopItemResult(itemId, null, error.ingameKey)
        }
    }
}
