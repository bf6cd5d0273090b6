package com.sellerex.id.ui.youngplayer.register

import com.sellerex.id.SupercellId

/**
 * The registration accepted the trusted adult's email (step 0, the step the email page hands on):
 * it is kept as the pending registration, so the flow resumes at the PIN page, and the flow moves
 * on to the PIN sent to it.
 */
class RegisterStepLambda(private val email: String, private val step: Int) : (YoungPlayerRegisterEnterEmailPageFragment, Boolean) -> Unit {

    override fun invoke(fragment: YoungPlayerRegisterEnterEmailPageFragment, created: Boolean) {
        // A young player's registration asks for no marketing consent.
        SupercellId.setPendingRegistrationWithEmail(email, false)
        fragment.email = email
        fragment.registerFlowFragment?.moveToNext()
    }
}
