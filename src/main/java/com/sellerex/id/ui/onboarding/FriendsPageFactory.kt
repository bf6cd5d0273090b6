/*
 * Builds pages for the friends onboarding flow: index 0 gives a new invite-friends page, and any
 * other index a tutorial image page for a looked-up resource string.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.ui.tutorial.TutorialImagePageFragment
import app.nativebridge.StringLookup

class FriendsPageFactory(val index : Int) : () -> Any {
    companion object {
        @JvmField val inviteFriendsPage = FriendsPageFactory(0)
        @JvmField val tutorialImagePage = FriendsPageFactory(1)
    }

    override fun invoke(): Any {
        // Only 0 is matched, so any other index, negative ones included, falls through to the
        // tutorial page.
        return when(index) {
            0 -> { OnboardingInviteFriendsPageFragment() }
            else -> {
                TutorialImagePageFragment.newInstance(StringLookup.get(7289))
            }
        }
    }
}
