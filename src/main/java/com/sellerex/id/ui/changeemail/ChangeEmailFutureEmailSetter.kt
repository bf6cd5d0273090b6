/*
 * Saves the chosen future email and its state on the page's details, then moves the flow forward.
 */
package com.sellerex.id.ui.changeemail

internal class ChangeEmailFutureEmailSetter(
    private val email: String
) : (ChangeEmailEnterFutureEmailPageFragment, String) -> Unit {

    override fun invoke(fragment: ChangeEmailEnterFutureEmailPageFragment, futureEmailState: String) {
        // When the details are null they stay null, and the flow still advances.
        fragment.changeEmailDetails = fragment.changeEmailDetails?.copy(futureEmail = email, futureEmailState = futureEmailState)
        fragment.changeEmailFlowFragment?.moveToNext()
    }
}
