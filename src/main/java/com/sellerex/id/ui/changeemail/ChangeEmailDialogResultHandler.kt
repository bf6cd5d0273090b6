/*
 * Passes an entered PIN to the dialog's listener as a positive decision with the stored email.
 */
package com.sellerex.id.ui.changeemail

import com.sellerex.id.ui.Decision

internal class ChangeEmailDialogResultHandler(
        private val dialog: ChangeEmailDialogFragment,
        private val email: String
): (String) -> Unit {

    override fun invoke(pin: String) {
        dialog.decisionListener?.invoke(dialog, Decision.POSITIVE, email, pin)
        // Runs even when no listener is set.
        dialog.dismissWithAnimation()
    }

}
