/*
 * Reads the remote-config auto-claim delay and falls back to 10000 when no value is set.
 */
package com.sellerex.id.util

import com.sellerex.id.SupercellId

object ShopItemsAutoClaimDelay:()-> Long {
    override fun invoke(): Long {
        return SupercellId.getRemoteConfigurationLongOrNull(RemoteConfigurationKey.SHOP_ITEMS_AUTO_CLAIM_DELAY) ?: 10000L
    }
}
