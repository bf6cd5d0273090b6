package com.sellerex.id.ui.changeemail

internal class ChangeEmailFutureEmailSetter(
    private val email: String
) : (ChangeEmailEnterFutureEmailPageFragment, String) -> Unit {

    /**
     * Null details stay null, but the flow still advances.
     */
    override fun invoke(fragment: ChangeEmailEnterFutureEmailPageFragment, futureEmail: String) {
        fragment.changeEmailDetails = fragment.changeEmailDetails?.copy(nextEmail = email, currentEmail = futureEmail)
        fragment.changeEmailFlowFragment?.moveToNext()
    }
}
