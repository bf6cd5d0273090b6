/*
 * Returns the isMobileLandscape check on the invite-friends fragment's resources, evaluated again
 * on every call.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.ui.isMobileLandscape

class LandscapeChecker(val fragment: OnboardingInviteFriendsPageFragment) : (() -> Boolean) {
    override fun invoke(): Boolean {
        return fragment.resources.isMobileLandscape()
    }
}
