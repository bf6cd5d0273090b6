/*
 * Handles the result of claiming the shop with the given id. Variant 0 takes a response or
 * exception and, unless it is an UnauthorizedTokenException, starts fetchSecurityToken(id) in
 * GlobalScope and returns the Deferred, otherwise null. Any other variant records ClaimCompleted
 * for the id in ShopStorage.
 */
package com.sellerex.id.api

import com.sellerex.id.util.storage.ShopStorage
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Lambda

internal class ClaimShopHandler(val id: String, private val variant: Int, val target: Any?) : Lambda<Any?>(1), Function1<Any?, Any?>
{
    override fun invoke(responseOrException: Any?): Any?
    {
        return when(variant) {
            0 -> {
                if(responseOrException !is UnauthorizedTokenException)
                {
                    val client = target as SecurityApiClient
                    GlobalScope.async { client.fetchSecurityToken(id) }
                }
                else
                {
                    null
                }
            }
            else -> {
                val storage = target as ShopStorage
                storage.action(ShopStorage.Action.ClaimCompleted(id))
                Unit
            }
        }
    }
}
