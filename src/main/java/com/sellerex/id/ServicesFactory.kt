/*
 * Creates objects on demand by kind, and each call returns a new object. Kind 0 builds IdServices
 * from the current context, the delegate's configuration and the stored account. Kind 1 creates a
 * DeactivateAccountProtectionEnterEmailPinPageFragment. Every other kind creates a
 * YoungPlayerRegisterDonePageFragment. The companion instances fix the three kinds.
 */
package com.sellerex.id

import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionEnterEmailPinPageFragment
import com.sellerex.id.ui.youngplayer.register.YoungPlayerRegisterDonePageFragment
import com.sellerex.id.util.IdServices
import app.nativebridge.StringLookup

class ServicesFactory(val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // The context is held weakly. This throws IllegalStateException if it was never
                // set or has been collected.
                val context = SupercellId.weakContext?.get()
                        ?: throw IllegalStateException(StringLookup.decode(2003))
                // Uses IdConfiguration.NONE when there is no delegate or it has no config.
                val config = SupercellId.delegate?.config ?: IdConfiguration.NONE
                // The account is null when there is no external storage or no current account.
                val account = SupercellId.externalAccountStorage?.currentAccount?.copyWithEmptyStringsAsNulls()
                IdServices(context, config, account)
            }
            1 -> DeactivateAccountProtectionEnterEmailPinPageFragment()
            else -> YoungPlayerRegisterDonePageFragment()
        }
    }

    companion object {
        @JvmField
        val SERVICES = ServicesFactory(0)

        @JvmField
        val DEACTIVATE_PIN_PAGE = ServicesFactory(1)

        @JvmField
        val YOUNG_PLAYER_DONE_PAGE = ServicesFactory(2)
    }
}
