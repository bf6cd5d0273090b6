/*
 * Acquires a guest login account from the login service, signed with the game account bearer, and
 * hands the result to the game's bind step. acquireGuestAccount posts an optional merge field and
 * parses the checked response into a Bind. That Bind then goes to bindGuestAccount along with the
 * game account token.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.ConnectionBindHandler
import com.sellerex.id.JsonBindMapper
import com.sellerex.id.model.IdSystemConnection
import com.sellerex.id.util.mapOfValueNotNull
import com.sellerex.id.util.then
import app.concurrency.Promise
import kotlinx.coroutines.Deferred

open class LoginAccountApiClient(host: String, app: String?) :
    BaseApiClient(
        // path suffix assembled from encoded characters
        host + CharArray(3).let { chars ->
            chars[0] = (0xffff8f27 xor 0xffff8f08).toInt().toChar()
            chars[2] = (chars[0].code xor 0x1d).toChar()
            chars[1] = (chars[2].code xor 0x44).toChar()
            String(chars).intern()
        },
        BearerProvider.gameAccountToken(app)
    ) {

    // With merge false the single field gets a null value, which is passed on to
    // mapOfValueNotNull.
    fun acquireGuestAccount(merge: Boolean): Promise<IdSystemConnection.Bind> {
        val mergeValue = if (merge) StringLookup.get(4552) else null
        val data = mapOfValueNotNull(
            StringLookup.get(4553) to mergeValue
        )

        // The cast with "as" throws if bindParser returns any type other than
        // IdSystemConnection.Bind.
        return post(StringLookup.get(4554), data)
            .then { handleResponse(it) }
            .then { JsonBindMapper.bindParser(it) as IdSystemConnection.Bind }
    }

    /**
     * Has the game bind the acquired guest account, while [gameAccountToken] is still the game's
     * token; yields what the game accepts.
     */
    @Suppress("UNCHECKED_CAST")
    fun bindGuestAccount(guestAccount: IdSystemConnection.Bind, gameAccountToken: String): Deferred<String> =
        ConnectionBindHandler(gameAccountToken, 0)(guestAccount) as Deferred<String>

    fun update(host: String, app: String?) {
        updateInternal(host + StringLookup.get(4556), BearerProvider.gameAccountToken(app))
    }

    companion object {
        @JvmField
        val API_VERSION: String? = null

        /**
         * Runs during static initialization, before instance methods call StringLookup.get.
         */
        init {
            StringLookup.init(LoginAccountApiClient::class.java, 179)
        }
    }

}
