/*
 * Runs one of three two-argument actions chosen by caseIndex, and the type of target depends on
 * the case. Case 0 reports a failed friend-request accept, case 1 shows an error and removes a
 * friend row, and any other value handles a tab selection on a profile screen.
 */
package com.sellerex.id.ui.ingame.notification

import android.view.View
import androidx.viewpager.widget.FlowPager
import com.sellerex.id.R
import com.sellerex.id.SupercellId
import com.sellerex.id.audio.AudioPlayer
import com.sellerex.id.ui.invitefriends.friends.FriendRow
import com.sellerex.id.ui.invitefriends.friends.IngameFriendsFragment
import com.sellerex.id.ui.mainActivity
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.jumpIcons
import com.sellerex.id.view.EdgeAntialiasingImageView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableDeferred

internal class NotificationActionHandler (
        private val caseIndex: Int,
        private val target: Any,
    ) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when(caseIndex) {
            0 -> run {
                val view = p1 as FriendRequestReceivedNotificationView
                val reason = p2 as Exception
                // complete(false) succeeds only if the deferred has no result yet and was not
                // cancelled, so a late attempt shows nothing.
                if ((target as CompletableDeferred<Boolean>).complete(false)) {
                    view.view?.run {
                        view.showAcceptResult(this, Either.Right(reason))
                    }
                }
                Unit
            }
            1 -> run {
                // Show the error and drop the friend's row from the list
                val fragment = p1 as IngameFriendsFragment
                val error = p2 as Exception
                fragment.mainActivity?.showErrorMessagePopup(error)
                // When rows is null, no update happens, though the popup is still shown.
                fragment.rows?.let { rows ->
                    val friends = rows.mapNotNull { row -> row as? FriendRow }
                    // List minus removes only the first row equal to target; if it is absent, the
                    // list is passed on unchanged.
                    val newFriends = friends - (target as FriendRow)
                    fragment.updateFriends(newFriends)
                }
                Unit
            }
            else -> run {
                val tabBar = p1 as View
                val index = p2 as Int
                val activity = target as ProfileFragment
                // view!! throws if the fragment has no view at this point.
                if (activity.view!!.findViewById<FlowPager>(R.id.tab_pager).currentItem != index) {
                    activity.view!!.findViewById<FlowPager>(R.id.tab_pager).currentItem = index
                } else {
                    SupercellId.sharedServices.audioPlayer.playAudioEffect(AudioPlayer.Effect.TAB_SWITCH)
                    val left = tabBar.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_left)
                    val right = tabBar.findViewById<EdgeAntialiasingImageView>(R.id.tab_icon_right)
                    jumpIcons(left, right)
                }
                Unit
            }
        }
    }
}
