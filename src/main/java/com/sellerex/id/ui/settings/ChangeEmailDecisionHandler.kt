/*
 * Handles the change-email dialog's result. A positive decision with a confirmation address
 * records the pending change and opens the change-email flow. Any other result opens the
 * contact-support popup.
 */
package com.sellerex.id.ui.settings

import com.sellerex.id.IdChangeEmailDetails
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.changeemail.ChangeEmailDialogFragment
import com.sellerex.id.ui.changeemail.ChangeEmailFlowFragment
import com.sellerex.id.ui.getMainActivity
import kotlin.jvm.internal.Lambda

class ChangeEmailDecisionHandler(private val fragment: SettingsGeneralTabFragment) : Lambda<Unit>(4), (ChangeEmailDialogFragment, Decision, String, String?) -> Unit {

    override fun invoke(dialog: ChangeEmailDialogFragment, decision: Decision, email: String, emailConfirm: String?) {

        // Both conditions must hold, so a positive decision with a null confirmation also goes to
        // the support popup.
        if (decision == Decision.POSITIVE && emailConfirm != null) {

            val changeEmailDetails = IdChangeEmailDetails(email, emailConfirm)

            SupercellId.setPendingEmailChange(changeEmailDetails)

            // Without a main activity the push is skipped, but the pending change stays recorded.
            fragment.getMainActivity()?.push(ChangeEmailFlowFragment.BackStackEntry(changeEmailDetails))

        } else {

            // Show contact player support dialog.
            fragment.getMainActivity()?.showChangeEmailContactPlayerSupportDialogPopup()
        }
    }
}
