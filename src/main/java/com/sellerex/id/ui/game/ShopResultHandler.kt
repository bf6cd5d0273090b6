/*
 * Stores the shop data as the fragment's shop result, filtered to the passes of the game's
 * connected application.
 */
package com.sellerex.id.ui.game

import com.sellerex.id.util.storage.ShopData

class ShopResultHandler(val fragment: GameFragment) : (ShopData?) -> Unit {
    override fun invoke(shopData: ShopData?) {
        val app = fragment.game?.connectedSystem?.application
        // With no connected application the previous shop result stays as it is. Null shop data
        // with an application sets the result to null.
        if (app != null) {
            fragment.shopResult = shopData?.filterPasses(app)
        }
    }
}
