/*
 * A state callback for the add-friends screen that counts received friend invites, then updates a
 * count badge and the end margin of the friend-requests icon next to it.
 */
package app.ingame.friendrequests

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.model.IdFriends
import com.sellerex.id.ui.ingame.addfriends.IngameAddFriendsFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.dp
import com.sellerex.id.util.marginLayoutParams
import kotlin.math.roundToInt

class FriendRequestsBadgeUpdater(val fragment: IngameAddFriendsFragment) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Unchecked cast; a null value, a null left side or a null invites list all count as zero.
        val either = value as Either<IdFriends, Any?>?
        val model = either?.left
        val receivedInvites = model?.receivedInvites
        val size = receivedInvites?.size ?: 0
        // Skipped while the fragment has no view (onViewCreated replays the state). A missing badge
        // or icon view is skipped.
        val notification = fragment.view?.findViewById<TextView>(R.id.friend_requests_notification)
        notification?.run {
            // The badge shows only for a positive count; at zero, GONE hides it without reserving
            // space.
            visibility = if (size > 0) View.VISIBLE else View.GONE
            text = size.toString()
        }
        val addFriendsIcon = fragment.view?.findViewById<ImageView>(R.id.add_friends_friend_requests_icon)
        addFriendsIcon?.run {
            // The icon gets a 4 dp end margin, rounded to pixels, only while the badge is visible.
            val marginEnd = if (size > 0) 4.dp.roundToInt() else 0
            layoutParams = marginLayoutParams?.apply { this.marginEnd = marginEnd }
        }
    }

}
