/*
 * Passes each given SCID token straight to the stored IdServices' unauthorized-token handler.
 */
package com.sellerex.id.util

class UnauthorizedScidHandler(
    private val services: IdServices
) : (String) -> Unit {
    override fun invoke(scidToken: String) {
        services.onUnauthorizedScidToken(scidToken)
    }
}
