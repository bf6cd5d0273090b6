/*
 * Puts five callbacks behind one function, with kind choosing target's type and how input is used.
 * Kind 0 reports a profile-info failure only while target is the social API's current bearer. Kind
 * 1 calls viewLaidOut.j(true) on a fragment that is still added. Kind 2 builds invite rows from an
 * Either of friends or error and refreshes the friend-request count. Kind 3 opens the login flow
 * with the token-login fragment's email. Any other kind returns target cast to String instead of
 * Unit.
 */
package com.sellerex.id

import com.sellerex.id.api.BearerProvider
import com.sellerex.id.model.IdAppAccount
import com.sellerex.id.model.IdFriendInfo
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdPresenceStatus
import com.sellerex.id.ui.BaseFragment
import com.sellerex.id.ui.getMainActivity
import com.sellerex.id.ui.ingame.invite.IngameInviteToPlayFragment
import com.sellerex.id.ui.ingame.invite.addDividersAndQuickInvite
import com.sellerex.id.ui.tokenlogin.TokenLoginFlowFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.NormalizedError

// One callback class shared by several call sites; `kind` selects the behaviour.
class ProfileAndFriendsCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                // A result that arrives after the bearer has been replaced is ignored.
                if ((target as BearerProvider?) == SupercellId.sharedServices.socialApi.bearer) {
                    SupercellId.delegate?.profileInfoFailed()
                }
            }
            1 -> {
                val fragment = target as BaseFragment
                // Once the fragment is detached from its activity, the late callback does nothing.
                if (fragment.isAdded) {
                    fragment.viewLaidOut.j(true)
                }
            }
            2 -> {
                val either = input as Either<*, *>?
                val fragment = target as IngameInviteToPlayFragment
                val rows = when (either) {
                    is Either.Left -> {
                        val onlineFriends = ArrayList<Pair<IdFriendInfo, Map<IdAppAccount, IdPresenceStatus>>>()
                        // A friend is kept only if fragment.presences has an entry for the account
                        // and at least one presence is online in a game listed in enabledGames. A
                        // friend online only in a disabled game is dropped.
                        for (info in (either.value as IdFriends).friends) {
                            // Keep only friends online in at least one enabled game
                            val onlinePresences = fragment.presences?.get(info.account)?.let { presences ->
                                val filtered = LinkedHashMap<IdAppAccount, IdPresenceStatus>()
                                for ((account, status) in presences) {
                                    if (fragment.enabledGames.contains(account.app.game) && status.online) {
                                        filtered[account] = status
                                    }
                                }
                                // An empty map becomes null, so a friend with no qualifying game
                                // is skipped rather than added with nothing.
                                filtered.takeIf { it.isNotEmpty() }
                            }
                            if (onlinePresences != null) {
                                onlineFriends.add(Pair(info, onlinePresences))
                            }
                        }
                        fragment.createFriendRows(onlineFriends).addDividersAndQuickInvite()
                    }
                    is Either.Right -> listOf(ErrorRow(either.value as NormalizedError))
                    else -> null
                }
                // A Right gives one error row, and a null Either gives null rows.
                fragment.rows = rows
                // This runs for every outcome, including error and null, after the rows are set.
                fragment.updateFriendRequestsCount(either?.left as IdFriends?)
            }
            3 -> {
                val fragment = target as TokenLoginFlowFragment
                val mainActivity = getMainActivity(fragment)
                if (mainActivity != null) {
                    // Nothing happens if the fragment has no MainActivity.
                    mainActivity.replace(mainActivity.loginFlowBackStackEntry(IdLoginDetails(fragment.email, true, false)))
                }
            }
            else -> return target as String
        }
        // Kinds 0 to 3 return Unit; only the default kind returned earlier with a String.
        return Unit
    }
}
