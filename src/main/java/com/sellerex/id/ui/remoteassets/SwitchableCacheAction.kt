/*
 * Applies a loaded value to a target chosen by kind. Kind 0 treats the value as LocalizationData
 * for a LocalizationAssetCache. Any other kind treats it as a shop item to mark as a claim in
 * progress in ShopStorage.
 */
package com.sellerex.id.ui.remoteassets

import com.sellerex.id.model.IdShopItem
import com.sellerex.id.util.storage.ShopStorage

internal class SwitchableCacheAction(private val target: Any, private val kind: Int) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> (value as LocalizationData).let { data ->
                (target as LocalizationAssetCache).apply {
                    defaultEnglishCache = data.defaultEnglish
                    // A null cached map leaves the existing cache untouched, but the receivers are
                    // called in either case.
                    data.cache?.let { cache = it }
                    callReceivers()
                }
            }
            else -> (value as IdShopItem).let { item ->
                (target as ShopStorage).action(ShopStorage.Action.ClaimInProgress(item))
            }
        }
    }
}
