package com.sellerex.id.api

import app.nativebridge.StringLookup
import app.concurrency.Promise
import com.sellerex.id.util.then

/**
 * Acknowledges the events the game's notifications carry, with the game account token, so the
 * server stops delivering them.
 */
open class EventApiClient(host: String, app: String?) : BaseApiClient(host, BearerProvider.gameAccountToken(app)) {

    /**
     * Acknowledges the event [token] with [action], the way the player dealt with it (shown,
     * dismissed, a repeat ...).
     */
    fun setAcknowledged(action: String, token: String): Promise<Boolean> {
        val data = mapOf(
            StringLookup.get(8051) to token,
            StringLookup.get(8052) to action
        )

        return post(StringLookup.get(8050), data)
            .then { handleResponse(it) }
            .then { true }
    }

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.gameAccountToken(app))
    }
}
