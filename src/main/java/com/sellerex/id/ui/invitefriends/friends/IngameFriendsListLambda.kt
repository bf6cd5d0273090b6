/*
 * Either feeds loaded ingame friends into the friends fragment or closes the dialog, depending on
 * kind.
 */
package com.sellerex.id.ui.invitefriends.friends

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdIngameFriendInfo
import com.sellerex.id.ui.MainActivity
import kotlin.jvm.internal.Lambda

/**
 * Shared callback: kind 0 shows the loaded ingame friends in an [IngameFriendsFragment],
 * any other kind tracks the dialog action and goes back in the [MainActivity].
 */
class IngameFriendsListLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The argument must be a list of IdIngameFriendInfo, and an empty list leads to an
                // empty row list.
                val friends = p1 as List<IdIngameFriendInfo>
                val fragment = captured as IngameFriendsFragment
                // Each friend info becomes one FriendRow in the same order with its fields copied
                // one to one, and the whole list replaces the fragment's rows through
                // updateFriends.
                fragment.updateFriends(friends.map { info ->
                    FriendRow(
                        info.appAccount,
                        info.username,
                        info.realname,
                        info.imageUrl,
                        info.isFacebookFriend,
                        info.profile
                    )
                })
            }
            else -> {
                // The argument is ignored here, and the event is tracked before backAction
                // navigates away.
                SupercellId.sharedServices.analytics.trackEvent(StringLookup.get(4030), StringLookup.get(4031), StringLookup.get(4032))
                (captured as MainActivity).backAction()
            }
        }
    }
}
