/*
 * An error callback for the in-game friend requests screen that shows the exception in the main
 * activity's error popup and does nothing when the fragment has no main activity.
 */
package app.ingame.friendrequests

import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment

internal object FriendRequestErrorHandler : (IngameFriendRequestsFragment, Exception) -> Unit {

    override fun invoke(fragment: IngameFriendRequestsFragment, exception: Exception) {
        fragment.getMainActivity()?.showErrorMessagePopup(exception)
    }

}
