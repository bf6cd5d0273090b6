/*
 * Supplies a value chosen by mode. Mode 0 gives the recovery codes for the email-PIN page, mode 1
 * gives a horizontal list padding in pixels, and other modes give an iterator over the source.
 */
package com.sellerex.id.ui.enableaccountprotection

import androidx.lifecycle.g1_2
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment

class RecoveryCodesSupplier(val source: Any, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> {
            val fragment = source as EnableAccountProtectionEnterEmailPinPageFragment
            val details = fragment.details
            val recoveryCodes = details?.recoveryCodes
            val recoveryCodesToken = fragment.details?.recoveryCodesToken

            // The codes are reused only if both the codes and their token are present in details.
            // If either is missing, new codes are requested from the account API.
            if (recoveryCodes != null && recoveryCodesToken != null) {
                g1_2.a(recoveryCodes to recoveryCodesToken)
            } else {
                SupercellId.sharedServices.accountApi.enableAccountProtection.generateRecoveryCodes()
            }
        }
        1 -> (source as OnboardingInviteFriendsPageFragment).resources.getDimensionPixelSize(R.dimen.list_padding_horizontal)
        else -> (source as Iterable<*>).iterator()
    }
}
