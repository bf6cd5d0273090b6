/*
 * Serves two jobs by mode. Mode 0 reacts to PIN entry on the email-PIN page by keeping its
 * positive button dimmed until the PIN is complete. Modes 1 and 2 load a friend's picture from
 * local assets through loadDrawable. owner is cast per mode: the email-PIN page in mode 0, the
 * in-game friends adapter in mode 1, and the onboarding invite-friends adapter otherwise.
 */
package com.sellerex.id.ui.enableaccountprotection

import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.ui.invitefriends.friends.FriendIconCallbackLambda
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.util.setDimmed
import com.sellerex.id.view.PinEntryView
import com.sellerex.id.view.WidthAdjustingMultilineButton

class PinEntryHandler(val owner: Any, val mode: Int): (Any?, Any?) -> Any {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (mode) {
            0 -> {
                // view!! throws if the fragment has no view, so this must only run while the
                // page's view exists.
                val pinEntryView = p1 as PinEntryView
                // The positive button stays dimmed until the whole PIN is entered
                val button: WidthAdjustingMultilineButton =
                    (owner as EnableAccountProtectionEnterEmailPinPageFragment).view!!.findViewById(R.id.positive_button)
                button.setDimmed(!pinEntryView.isPinComplete)
            }
            1 -> {
                loadDrawable(p1!! as String, p2!! as (Any) -> Any)
            }
            else -> {
                loadDrawable(p1!! as String, p2!! as (Any) -> Any)
            }
        }
        return Unit
    }

    /**
     * The given callback is wrapped in FriendIconCallbackLambda, tagged 0 for the in-game adapter
     * and 1 for the onboarding adapter. invoke calls this only in modes 1 and 2.
     */
    fun loadDrawable(friendPictureId: String, loadDrawableCallback: (Any) -> Any) {
        when (mode) {
            1 ->
                SupercellId.sharedServices.localAssets.getDrawable(
                    friendPictureId,
                    FriendIconCallbackLambda(
                        0,
                        owner as IngameFriendsFragment.FriendsAdapter,
                        loadDrawableCallback
                    )
                )
            else ->
                SupercellId.sharedServices.localAssets.getDrawable(
                    friendPictureId,
                    FriendIconCallbackLambda(
                        1,
                        owner as OnboardingInviteFriendsPageFragment.FriendsAdapter,
                        loadDrawableCallback
                    )
                )
        }
    }
}
