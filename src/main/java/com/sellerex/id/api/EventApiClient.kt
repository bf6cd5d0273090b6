package com.sellerex.id.api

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
            gwy.e_2.a(8051) to token,
            gwy.e_2.a(8052) to action
        )

        return post(gwy.e_2.a(8050), data)
            .then { handleResponse(it) }
            .then { true }
    }

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.gameAccountToken(app))
    }
}
