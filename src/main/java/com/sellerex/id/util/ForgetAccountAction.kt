/*
 * Forgets the account for the stored SCID token, then logs out only if that token equals the
 * current account's; with no current account, no logout happens.
 */
package com.sellerex.id.util

import com.sellerex.id.SupercellId

class ForgetAccountAction(
    private val services: IdServices,
    private val scidToken: String
) : () -> Unit {
    override fun invoke() {
        SupercellId.forgetAccountWithScidToken(scidToken)
        if (scidToken == services.currentAccount?.scidToken) {
            SupercellId.logout()
        }
    }
}
