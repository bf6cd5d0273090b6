/*
 * Holds key settings; the parsed key is built once, on first access.
 */
package com.sellerex.id.ui.remoteassets

import java.security.PublicKey

internal data class PublicKeyConfig(val encodedKey: String, val enabled: Boolean) {
    val publicKey: PublicKey? by lazy(LoadPublicKeyFunction(this))
}
