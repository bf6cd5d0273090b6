/*
 * Serves two unrelated callbacks, chosen by kind. Kind 0 ends PIN validation: it stores the PIN
 * from target, and the bound flag and system from the response, on the PIN page, then clears the
 * pending login and advances the flow. Any other kind handles a decision dialog result: a positive
 * decision refreshes the onboarding image page held as target, but only while its updated state is
 * an image under review.
 */
package com.sellerex.id.ui.login

import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdLoginValidateResponse
import com.sellerex.id.model.MyProfileImage
import com.sellerex.id.ui.Decision
import com.sellerex.id.ui.DecisionDialogFragment
import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment

internal class LoginStepHandler(val target: Any?, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                (first as LoginEnterPinPageFragment).run {
                    pin = target as String
                    val response = second as IdLoginValidateResponse
                    bound = response.isBound
                    system = response.system
                    // Runs after the page fields are set, so the flow moves on with the validated
                    // values already in place.
                    SupercellId.clearPendingLogin()
                    loginFlowFragment?.moveToNext()
                }
            }
            else -> {
                (first as DecisionDialogFragment).run {
                    // The arguments must match the kind; for example, kind 1 given a PIN page
                    // throws ClassCastException on the cast.
                    when (second as Decision) {
                        Decision.POSITIVE -> (target as OnboardingProfileImagePageFragment).run {
                            if (updatedState is MyProfileImage.UnderReviewImage) {
                                setupImage(profileState)
                                // Reset so the same review state is not applied again.
                                updatedState = null
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
