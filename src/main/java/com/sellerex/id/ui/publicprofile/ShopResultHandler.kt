/*
 * Stores each delivered ShopData in GamesFragment.shopResult, where GameRowBinder reads it for the
 * donate state.
 */
package com.sellerex.id.ui.publicprofile

import com.sellerex.id.util.storage.ShopData

class ShopResultHandler(private val fragment: GamesFragment) : (ShopData) -> Unit {

    override fun invoke(self: ShopData) {
        fragment.shopResult = self
    }
}
