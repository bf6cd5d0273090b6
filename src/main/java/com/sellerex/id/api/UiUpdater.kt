/*
 * Applies one of three results chosen by kind: a cancellation handed to a Deferred, a friends list
 * given to a GameFragment, or a friend's name shown in an InviteFriendsFragment title.
 */
package com.sellerex.id.api

import app.nativebridge.StringLookup
import kotlinx.coroutines.Deferred
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.ui.game.GameFragment
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.remoteassets.setTextKey
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

class UiUpdater(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Unit>(1), (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(e: Any) {
        when (kind) {
            0 -> {
                (target as Deferred<*>).r(e as CancellationException)
            }
            // The list cast is unchecked, so wrong element types surface only when the elements
            // are used.
            1 -> {
                (target as GameFragment).setFriendsResult(e as List<IdFriendInfo>)
            }
            else -> {
                val friendName = e as String
                // The weak reference may be cleared and the view may be absent; either case skips
                // the update without error.
                val fragment = (target as WeakReference<*>).get() as InviteFriendsFragment?
                if (fragment != null) {
                    fragment.view?.findViewById<TextView>(R.id.invite_ingame_friends_title)?.setTextKey(
                            StringLookup.get(1981),
                            StringLookup.get(1982) to friendName)
                }
            }
        }
    }
}
