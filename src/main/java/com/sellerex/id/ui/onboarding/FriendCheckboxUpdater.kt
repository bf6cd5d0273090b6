/*
 * Keeps one friend row's checkbox in step with the fragment's selection each time the observer
 * fires, checking it exactly when the row's app account is in selectedFriends.
 */
package com.sellerex.id.ui.onboarding

import android.view.View
import com.sellerex.id.R
import com.sellerex.id.util.Row
import com.sellerex.id.view.Checkbox
import java.util.Observable

class FriendCheckboxUpdater(val view: View,
                                     val adapter: OnboardingInviteFriendsPageFragment.FriendsAdapter,
                                     val row: Row) : (Observable?, Any?) -> Unit {
    override fun invoke(observable: Observable?, value: Any?) {
        // The row must be a FriendRow, since any other Row type makes this cast throw.
        view.findViewById<Checkbox>(R.id.select_friend).isChecked = adapter.fragment.selectedFriends.contains((row as OnboardingInviteFriendsPageFragment.FriendRow).appAccount)
    }
}
