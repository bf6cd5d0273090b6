/*
 * Zero-argument supplier that dispatches on kind. Kind 0 builds a new
 * OnboardingNicknamePageFragment, kind 1 a Regex from a looked-up pattern, and any other kind a
 * TutorialImagePageFragment from a looked-up string. The companion exposes one shared instance per
 * kind, and the flow uses NICKNAME_PAGE.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import com.sellerex.id.ui.tutorial.TutorialImagePageFragment
import kotlin.jvm.internal.Lambda

class OnboardingPageSupplier(@JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> OnboardingNicknamePageFragment()

            else -> {
                when (kind) {
                    1 -> Regex(StringLookup.get(7249))

                    else -> TutorialImagePageFragment.newInstance(StringLookup.get(7250))
                }
            }
        }
    }

    companion object {
        @JvmField
        val NICKNAME_PAGE = OnboardingPageSupplier(0)
        @JvmField
        val FLOW_PAGE = OnboardingPageSupplier(1)
        @JvmField
        val TUTORIAL_PAGE = OnboardingPageSupplier(2)
    }
}
