/*
 * Builds an IdShopItem from a JSON object through its constructor.
 */
package com.sellerex.id.api

import com.sellerex.id.model.IdShopItem
import org.json.JSONObject

internal object ShopItemParser : (JSONObject) -> IdShopItem {
    override fun invoke(json: JSONObject) = IdShopItem(json)
}
