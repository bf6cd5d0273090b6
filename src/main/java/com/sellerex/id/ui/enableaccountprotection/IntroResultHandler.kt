/*
 * Dispatches three callbacks by mode. The intro page stores the email state it received and
 * advances the flow. A TextView gets a loaded typeface. The onboarding profile-image page advances
 * whatever the result value is. Each mode casts its arguments unchecked to the types it expects.
 */
package com.sellerex.id.ui.enableaccountprotection

import android.graphics.Typeface
import android.widget.TextView
import com.sellerex.id.ui.onboarding.OnboardingProfileImagePageFragment
import com.sellerex.id.util.applyTypeface

private fun IntroResultHandler.Companion.profileImageAction(): (OnboardingProfileImagePageFragment, Any) -> Unit {
    return {
        pageFragment: OnboardingProfileImagePageFragment, _: Any ->
        pageFragment.onboardingFlowFragment?.moveToNext()
    }
}

private fun IntroResultHandler.Companion.typefaceAction(): (TextView, Typeface) -> Unit {
    return {
        view: TextView, typeface: Typeface ->
        view.isAllCaps = false
        view.applyTypeface(typeface)
    }
}

private fun IntroResultHandler.Companion.introResultAction(): (EnableAccountProtectionIntroPageFragment, String) -> Unit {
    return {
        pageFragment: EnableAccountProtectionIntroPageFragment, emailState: String ->
        pageFragment.details = pageFragment.details?.copy(emailState = emailState)
        pageFragment.flowFragment?.moveToNext()
    }
}

class IntroResultHandler(val mode: Int): (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> introResultAction()(p1 as EnableAccountProtectionIntroPageFragment, p2 as String)
            1 -> typefaceAction()(p1 as TextView, p2 as Typeface)
            else -> profileImageAction()(p1 as OnboardingProfileImagePageFragment, p2!!)
        }
        return Unit
    }

    companion object {
        @JvmField
        val introResult = IntroResultHandler(0)

        @JvmField
        val typefaceResult = IntroResultHandler(1)

        @JvmField
        val profileImageResult = IntroResultHandler(2)
    }
}
