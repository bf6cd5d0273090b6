/*
 * Zero-argument supplier that builds a new onboarding page on each call: kind 0 gives an
 * OnboardingIntroPageFragment, any other kind a TutorialImagePageFragment from a looked-up string.
 * The companion holds one shared instance for each of the two kinds.
 */
package com.sellerex.id.ui.onboarding

import app.nativebridge.StringLookup
import com.sellerex.id.ui.tutorial.TutorialImagePageFragment
import kotlin.jvm.internal.Lambda

class IntroPageSupplier(@JvmField val kind: Int) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                OnboardingIntroPageFragment()
            }
            else -> {
                TutorialImagePageFragment.newInstance(StringLookup.get(7241))
            }
        }
    }

    companion object {
        @JvmField
        val INTRO_PAGE = IntroPageSupplier(0)
        @JvmField
        val TUTORIAL_PAGE = IntroPageSupplier(1)
    }
}
