package com.sellerex.id.util

/**
 * What the security client calls when the server refuses a scid token: the services forget the
 * account of that token.
 */
class CacheContext(private val services: IdServices) : (String) -> Unit {
    override fun invoke(scidToken: String) {
        services.onUnauthorizedScidToken(scidToken)
    }
}
