/*
 * Produces onboarding items by index: 0 gives a new profile image page, 1 a Regex built from a
 * looked-up pattern, and any other index a tutorial image page for a looked-up resource string.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.ui.tutorial.TutorialImagePageFragment
import app.nativebridge.StringLookup

class OnboardingPageFactory(val index : Int) : () -> Any {
    companion object {
        @JvmField val profileImagePage = OnboardingPageFactory(0)
        @JvmField val pageLoader = OnboardingPageFactory(1)
        @JvmField val tutorialImagePage = OnboardingPageFactory(2)
    }

    override fun invoke(): Any {
        return when(index) {
            0 -> { OnboardingProfileImagePageFragment() }
            // Each call compiles a new Regex from the pattern text.
            1 -> { Regex(StringLookup.get(7262)) }
            else -> {
                TutorialImagePageFragment.newInstance(StringLookup.get(7263))
            }
        }
    }
}
