package com.sellerex.id.ui.profile

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.RemoteConfigurationKey
import com.sellerex.id.util.storage.ShopData

/**
 * Counts the SEASON_PASS items in which any application's game appears in the remote
 * SHOW_GAME_PASS list. A missing list, a missing inventory or an empty inventory gives 0.
 */
fun countPasses(shopData: ShopData): Int {
    val gamePassRestriction = SupercellId.getRemoteConfigurationListOfStrings(RemoteConfigurationKey.SHOW_GAME_PASS)
    val inventory = shopData.shopItems.left?.inventory

    if (inventory.isNullOrEmpty()) {
        return 0
    }

    var count = 0
    for (item in inventory) {
        val isSeasonPass = item.type == IdShopItem.Type.SEASON_PASS && item.applications.any {
            gamePassRestriction?.contains(it.game) ?: false
        }
        if (isSeasonPass) {
            count++
        }
    }
    return count
}
