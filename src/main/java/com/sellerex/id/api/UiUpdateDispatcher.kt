/*
 * One Lambda class covers four single-argument callbacks chosen by kind. Kind 0 hands an exception
 * to a CancellablePromise's i. Kind 1 maps every FriendRow's app account to one exception. Kind 2
 * sets the onboarding invite page's friends title, and any other kind resizes the profile's
 * online-status indicator. Casts happen per branch, so a mismatched target fails only when
 * invoked.
 */
package com.sellerex.id.api

import app.concurrency.CancellablePromise
import android.widget.ImageView
import android.widget.TextView
import com.sellerex.id.R
import com.sellerex.id.ui.invitefriends.friends.FriendRow
import com.sellerex.id.ui.onboarding.OnboardingInviteFriendsPageFragment
import com.sellerex.id.ui.profile.ProfileFragment
import com.sellerex.id.ui.remoteassets.setTextKey
import com.sellerex.id.util.IndicatorUtil
import com.sellerex.id.view.MyAvatarView
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import app.nativebridge.StringLookup

/** Single-argument callback whose behaviour is picked by [kind]; [target] is the object it works on. */
class UiUpdateDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
        0 -> {
            val err = p1 as Exception
            (target as CancellablePromise<*>).i(err)
            Unit
        }
        1 -> {
            // Rows that share an app account collapse into one map entry. An empty list yields an
            // empty map.
            val err = p1 as Exception
            // Every friend's app account fails with the same exception.
            (target as List<*>).associateBy({ (it as FriendRow).appAccount }, { err })
        }
        2 -> {
            val value = p1 as String
            // Because the fragment is held weakly, a fragment that has already been collected
            // yields null and the update is skipped.
            val fragment = (target as WeakReference<*>).get() as OnboardingInviteFriendsPageFragment?
            if (fragment != null) {
                fragment.view!!.findViewById<TextView>(R.id.friends_title_view)?.setTextKey(
                        StringLookup.get(6690),
                        StringLookup.get(6691) to value)
            }
            Unit
        }
        else -> {
            val bitmap = p1 as MyAvatarView
            val fragment = target as ProfileFragment
            // The safe call skips the resize when the layout has no indicator view.
            fragment.view!!.findViewById<ImageView>(R.id.online_status_indicator)?.let {
                IndicatorUtil.updateSize(it, bitmap)
            }
            Unit
        }
        }
    }
}
