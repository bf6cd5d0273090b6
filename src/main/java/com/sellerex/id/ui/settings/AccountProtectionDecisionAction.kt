/*
 * Turns the choice made in the account protection dialog into a screen pushed on the main
 * activity. RESET opens the enable flow and DEACTIVATE opens the deactivate flow, and each is
 * handed the current account email from shared services. A branch pushes a screen only when it has
 * both a non-null email and a main activity from the settings fragment; if either is missing,
 * nothing happens and no error is shown.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.IdDeactivateAccountProtectionDetails
import com.sellerex.id.IdEnableAccountProtectionDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.deactivateaccountprotection.DeactivateAccountProtectionFlowFragment
import com.sellerex.id.ui.enableaccountprotection.AccountProtectionDecision
import com.sellerex.id.ui.enableaccountprotection.ChangeAccountProtectionDialogFragment
import com.sellerex.id.ui.enableaccountprotection.EnableAccountProtectionFlowFragment

/**
 * Handles the choice made in the account protection dialog. The dialog argument is not used, and
 * any decision other than RESET or DEACTIVATE does nothing.
 */
class AccountProtectionDecisionAction(private val fragment: SettingsGeneralTabFragment) : Function2<ChangeAccountProtectionDialogFragment, AccountProtectionDecision, Unit> {
    override fun invoke(dialog: ChangeAccountProtectionDialogFragment, decision: AccountProtectionDecision) {
        when (decision) {
            AccountProtectionDecision.RESET -> {
                // The email is read when the decision arrives, so the value current at that moment
                // is the one passed on.
                val email = SupercellId.getSharedServices().email
                if (email != null) {
                    val mainActivity = fragment.getMainActivity()
                    // getMainActivity can return null, and the safe call then skips the push with
                    // no feedback.
                    mainActivity?.push(EnableAccountProtectionFlowFragment.BackStackEntry(IdEnableAccountProtectionDetails(email)))
                }
            }
            AccountProtectionDecision.DEACTIVATE -> {
                val email = SupercellId.getSharedServices().email
                if (email != null) {
                    val mainActivity = fragment.getMainActivity()
                    mainActivity?.push(DeactivateAccountProtectionFlowFragment.BackStackEntry(IdDeactivateAccountProtectionDetails(email)))
                }
            }
            else -> {
            }
        }
    }
}
