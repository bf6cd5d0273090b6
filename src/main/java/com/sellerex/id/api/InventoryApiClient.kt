/*
 * Calls the shop-item service to claim, donate, accept or reject items and to list them, signed
 * with a session bearer. Every request posts a small string map to a lookup path and runs
 * handleResponse. Item-returning calls unwrap the response's data before building IdShopItem or
 * IdShopItems. Calls returning Boolean resolve true once the response passes the check.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdApp
import com.sellerex.id.model.IdShopItem
import com.sellerex.id.model.IdShopItems
import com.sellerex.id.util.then
import app.concurrency.Promise
import java.util.Locale

/**
 * The base URL is host plus a three-character suffix built here, while update appends
 * StringLookup.get(5867) instead.
 */
open class InventoryApiClient(host: String, session: String?) :
    BaseApiClient(
        // path suffix assembled from encoded characters
        host + CharArray(3).let { chars ->
            chars[0] = (0x4620 xor 0x460f).toChar()
            /**
             * Each character is derived from the one before it, so these assignments must keep
             * this order.
             */
            chars[1] = (chars[0].code xor 0x59).toChar()
            chars[2] = (chars[1].code xor 0x45).toChar()
            String(chars).intern()
        },
        BearerProvider.sessionToken(session)
    ) {

    // Only the item's id is sent; the updated item is rebuilt from the response's data field.
    fun acceptDonation(item: IdShopItem): Promise<IdShopItem> {
        val path = StringLookup.get(5846)
        val data = mapOf(
            StringLookup.get(5847) to item.id,
        )

        return post(path, data)
            .then { handleResponse(it) }
            .then { it.data }
            .then { IdShopItem(it) }
    }

    fun claimShopItem(brandCode: String): Promise<IdShopItem> {
        val path = StringLookup.get(5849)
        val data = mapOf(
            StringLookup.get(5848) to brandCode
        )

        return post(path, data)
            .then { handleResponse(it) }
            .then { it.data }
            .then { IdShopItem(it) }
    }

    fun completeClaim(brandCode: String): Promise<Boolean> {
        val path = StringLookup.get(5851)
        val data = mapOf(
            StringLookup.get(5850) to brandCode
        )

        return post(path, data)
            .then { handleResponse(it) }
            .then { true }
    }

    // The brand code is uppercased with Locale.ENGLISH, so the value sent does not depend on the
    // device locale (Turkish dotted i, for example); the recipient is sent as id.scid.
    fun donateShopItem(
        app: IdApp,
        type: IdShopItem.Type,
        brandCode: String,
        id: AccountId
    ): Promise<IdShopItem> {
        val path = StringLookup.get(5856)
        val data = mapOf(
            StringLookup.get(5857) to app.app,
            StringLookup.get(5858) to type.value,
            StringLookup.get(5861) to brandCode.uppercase(Locale.ENGLISH),
            StringLookup.get(5855) to id.scid
        )

        return post(path, data)
            .then { handleResponse(it) }
            .then { it.data }
            .then { IdShopItem(it) }
    }

    fun getShopItems(): Promise<IdShopItems> {
        val path = StringLookup.get(5862)
        return post(path)
            .then { handleResponse(it) }
            .then { it.data }
            .then(IdShopItems.Companion::fromJson)
    }

    // Each read calls getShopItems and so sends a new request.
    @get:JvmName("shopItemsValue")
    val shopItems: Promise<IdShopItems>
        get() = getShopItems()

    fun rejectDonation(item: IdShopItem): Promise<Boolean> {
        val path = StringLookup.get(5864)
        val data = mapOf(
            StringLookup.get(5865) to item.id,
        )

        return post(path, data)
            .then { handleResponse(it) }
            .then { true }
    }

    fun update(host: String, app: String?) {
        updateInternal(host + StringLookup.get(5867), BearerProvider.sessionToken(app))
    }

    companion object {
        @JvmField
        val API_VERSION: String? = null

        /**
         * Runs during the class's static initialization, before any StringLookup.get made by an
         * instance.
         */
        init {
            StringLookup.init(InventoryApiClient::class.java, 36)
        }
    }
}
