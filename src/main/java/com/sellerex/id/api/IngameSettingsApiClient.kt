package com.sellerex.id.api

import com.sellerex.id.model.IdInfo
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.util.then
import app.concurrency.Promise

/**
 * This client uses the session token, unlike the in-game account client, which uses the game
 * account token.
 */
open class IngameSettingsApiClient(
    host: String,
    app: String?,
) : BaseApiClient(host, BearerProvider.sessionToken(app)) {

    fun getInfo(): Promise<IdInfo> =
        post(gwy.e_2.a(2046))
            .then { handleResponse(it) }
            .then { IdInfo(it) }

    fun getSettings(): Promise<IdSubscriptions> =
        post(gwy.e_2.a(2047))
            .then { handleResponse(it) }
            .then(IdSubscriptions.Companion::parse)

    @get:JvmName("settingsValue")
    val settings: Promise<IdSubscriptions>
        get() = getSettings()

    fun setScopeSettings(
        scope: String,
        value: Boolean
    ): Promise<IdSubscriptions.Scope> {
        // The boolean is sent as one of two fixed action strings.
        val action = if (value) gwy.e_2.a(2050) else gwy.e_2.a(2051)
        val data = mapOf(
            gwy.e_2.a(2049) to scope,
            gwy.e_2.a(2052) to action,
        )

        return post(gwy.e_2.a(2053), data)
            .then { handleResponse(it) }
            .then(IdSubscriptions.Scope.Companion::parse)
    }

    /**
     * This changes the overall status and returns the full subscriptions, while setScopeSettings
     * returns a single scope.
     */
    fun setSettings(value: Boolean): Promise<IdSubscriptions> {
        val newStatus = if (value) gwy.e_2.a(2054) else gwy.e_2.a(2055)
        val data = mapOf(
            gwy.e_2.a(2056) to newStatus
        )

        return post(gwy.e_2.a(2057), data)
            .then { handleResponse(it) }
            .then(IdSubscriptions.Companion::parse)
    }

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.sessionToken(app))
    }
}
