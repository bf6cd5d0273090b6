/*
 * Reads and changes a session's info and subscription settings through the settings service,
 * signed with BearerProvider.sessionToken(app). Every call posts to a lookup path, runs
 * handleResponse, and parses the result into IdInfo, IdSubscriptions or one IdSubscriptions.Scope.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import com.sellerex.id.model.IdInfo
import com.sellerex.id.model.IdSubscriptions
import com.sellerex.id.util.then
import app.concurrency.Promise

open class IngameSettingsApiClient(
    host: String,
    app: String?,
) : BaseApiClient(host, BearerProvider.sessionToken(app)) {

    fun getInfo(): Promise<IdInfo> =
        post(StringLookup.get(2046))
            .then { handleResponse(it) }
            .then { IdInfo(it) }

    fun getSettings(): Promise<IdSubscriptions> =
        post(StringLookup.get(2047))
            .then { handleResponse(it) }
            .then(IdSubscriptions.Companion::parse)

    /**
     * This getter calls getSettings, so each read sends a new request and returns a new promise.
     */
    @get:JvmName("settingsValue")
    val settings: Promise<IdSubscriptions>
        get() = getSettings()

    fun setScopeSettings(
        scope: String,
        value: Boolean
    ): Promise<IdSubscriptions.Scope> {
        // The boolean becomes one of two fixed action strings; the server's answer for just that
        // scope is parsed.
        val action = if (value) StringLookup.get(2050) else StringLookup.get(2051)
        val data = mapOf(
            StringLookup.get(2049) to scope,
            StringLookup.get(2052) to action,
        )

        return post(StringLookup.get(2053), data)
            .then { handleResponse(it) }
            .then(IdSubscriptions.Scope.Companion::parse)
    }

    /**
     * Toggles all subscriptions at once by sending one of two status strings, then parses the full
     * IdSubscriptions returned.
     */
    fun setSettings(value: Boolean): Promise<IdSubscriptions> {
        val newStatus = if (value) StringLookup.get(2054) else StringLookup.get(2055)
        val data = mapOf(
            StringLookup.get(2056) to newStatus
        )

        return post(StringLookup.get(2057), data)
            .then { handleResponse(it) }
            .then(IdSubscriptions.Companion::parse)
    }

    fun update(host: String, app: String?) {
        updateInternal(host, BearerProvider.sessionToken(app))
    }
}
