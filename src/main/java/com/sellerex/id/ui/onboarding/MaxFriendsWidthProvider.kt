/*
 * Returns the onboarding friends maximum width in whole pixels, read from the fragment's resources
 * on every call.
 */
package com.sellerex.id.ui.onboarding

import com.sellerex.id.R

class MaxFriendsWidthProvider(val fragment: OnboardingInviteFriendsPageFragment) : (() -> Int) {
    override fun invoke(): Int {
        return fragment.resources.getDimensionPixelSize(R.dimen.onboarding_friends_max_width)
    }
}
