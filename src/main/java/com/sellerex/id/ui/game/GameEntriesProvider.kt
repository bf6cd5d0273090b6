package com.sellerex.id.ui.game

import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.backStackEntry
import com.sellerex.id.ui.onboarding.FriendsPageFactory
import com.sellerex.id.ui.onboarding.IntroPageSupplier
import com.sellerex.id.ui.onboarding.OnboardingPageSupplier
import com.sellerex.id.ui.onboarding.OnboardingFlowFragment
import com.sellerex.id.ui.onboarding.OnboardingPageFactory

// Kind 0 returns the game of the game fragment's back stack entry; any other kind
// returns the onboarding pages, the invite friends page only when it is to be shown.
class GameEntriesProvider(
    val fragment: BaseFragment,
    val kind: Int,
) : () -> Any? {
    /**
     * Each kind casts the fragment to a different type, so a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(): Any? = when (kind) {
        // Null when there is no back stack entry; the onboarding list has three or four pages.
        0 -> ((fragment as GameFragment).backStackEntry() as GameFragment.BackStackEntry?)?.game
        else -> listOfNotNull<() -> Any?>(
            IntroPageSupplier.INTRO_PAGE,
            OnboardingPageSupplier.NICKNAME_PAGE,
            OnboardingPageFactory.profileImagePage,
            if ((fragment as OnboardingFlowFragment).showInviteFriends == true) FriendsPageFactory.inviteFriendsPage else null
        ).toTypedArray()
    }
}
