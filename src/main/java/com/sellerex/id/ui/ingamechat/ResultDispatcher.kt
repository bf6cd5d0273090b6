/*
 * Routes a delivered result by kind. Kind 0 passes chat messages as Left to the chat fragment's
 * onMessagesChange. Any other kind resets shop storage to the items and then clears its item
 * cache. The casts throw ClassCastException if the target or value is of another type.
 */
package com.sellerex.id.ui.ingamechat

import com.sellerex.id.model.IdChatMessages
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.util.Either
import com.sellerex.id.util.storage.ShopStorage
import com.sellerex.id.util.storage.ShopStorage.Action.ResetTo

class ResultDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val messages = p as IdChatMessages
                (target as ChatFragment).onMessagesChange.invoke(Either.Left(messages))
            }
            else -> {
                val items = p as IdShopItems
                val storage = target as ShopStorage

                storage.action(ResetTo(items))
                storage.getItemsCache.clear()
            }
        }
    }
}
