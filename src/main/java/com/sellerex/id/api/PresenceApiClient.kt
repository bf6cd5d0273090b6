/*
 * Fetches the presence state of accounts per app from the presence service, signed with a session
 * bearer. Unlike the other clients it calls get with PresenceLoader.presenceParser, which produces
 * the nested map directly.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.PresenceLoader
import com.sellerex.id.model.AccountId
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdPresenceStatus
import app.concurrency.Promise

open class PresenceApiClient(
    host: String,
    app: String?,
) : BaseApiClient(
    // path suffix assembled from encoded characters
    host + CharArray(3).let { chars ->
        chars[2] = (0x4be6 xor 0x4bd7).toChar()
        chars[0] = (chars[2].code xor 0x1e).toChar()
        chars[1] = (chars[0].code xor 0x59).toChar()
        String(chars).intern()
    },
    BearerProvider.sessionToken(app)
) {

    internal fun getState(): Promise<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>> {
        val path = StringLookup.get(6516)
        return get(path, PresenceLoader.presenceParser)
    }

    // Each read calls getState and so sends a new request.
    @get:JvmName("stateValue")
    internal val state: Promise<Map<AccountId, Map<IdAppAccount, IdPresenceStatus>>>
        get() = getState()

    fun update(host: String, app: String?) {
        updateInternal(host + StringLookup.get(6518), BearerProvider.sessionToken(app))
    }

    companion object {
        @JvmField
        val API_VERSION: String? = null

        /**
         * Runs during static initialization, before instance calls to StringLookup.get.
         */
        init {
            StringLookup.init(PresenceApiClient::class.java, 148)
        }
    }
}
