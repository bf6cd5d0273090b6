package com.sellerex.id.util

import app.nativebridge.StringLookup

/**
 * Base URLs of the account servers: the production set when productionScidEnabled, the staging
 * set otherwise. Their texts are in the engine's string table, like the paths and keys the clients
 * send. For runs on this machine the system property [LOCAL_HOST_PROPERTY] (for example
 * "https://127.0.0.1:8443") points every server at that one host, the websocket at the same host
 * with the ws scheme, and drops the security fallbacks.
 */
class ApiUrls(productionScidEnabled: Boolean) {
    private val localHost: String? =
        System.getProperty(LOCAL_HOST_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }
    private val table = if (productionScidEnabled) 8000 else 8020

    val accountApiUrl = url(0)
    val ingameAccountApiUrl = url(1)
    val ingameSettingsApiUrl = url(2)
    val socialApiUrl = url(3)
    val presenceApiUrl = url(4)
    val inventoryApiUrl = url(5)
    val eventApiUrl = url(6)
    val securityApiUrl = url(7)
    val securityApiFallbackUrls: List<String> =
        if (localHost != null) emptyList() else listOf(url(8), url(9))
    val assetsUrl = url(10)
    val webSocketUrl = localHost?.replaceFirst("http", "ws") ?: url(11)

    private fun url(entry: Int): String = localHost ?: StringLookup.get(table + entry)

    companion object {
        const val LOCAL_HOST_PROPERTY = "com.sellerex.id.apiHost"
    }
}
