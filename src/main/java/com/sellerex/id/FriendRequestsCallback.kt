/*
 * Puts several callbacks behind one function, with kind choosing what target is and what input
 * means. Kind 0, and any kind above 2, send the input Exception to onError. Kind 1 ignores its
 * input, logs an analytics event and goes back in the MainActivity target. Kind 2 turns an Either
 * of friends or error into rows for IngameFriendRequestsFragment. onError branches on kind again:
 * kind 0 reports a guest-account failure, and every other kind loads a fixed drawable for a pixel
 * callback.
 */
package com.sellerex.id

import com.sellerex.id.api.ApiError
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.ui.MainActivity
import com.sellerex.id.ui.ingame.addfriends.FriendRow
import com.sellerex.id.ui.ingame.friendrequests.IngameFriendRequestsFragment
import com.sellerex.id.ui.ingame.addfriends.IngameFriendRequestsFragmentComparator
import com.sellerex.id.ui.ingame.friendrequests.addDividers
import com.sellerex.id.util.AvatarBitmapCallback
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.MessageRow
import com.sellerex.id.util.NormalizedError
import app.nativebridge.StringLookup

// One callback class shared by several call sites; `kind` selects the behaviour.
class FriendRequestsCallback(val target: Any?, val kind: Int) : (Any?) -> Any? {

    /**
     * invoke calls this for kind 0 and for kinds above 2. Only the kind-0 branch reads the
     * exception; the other branch ignores it.
     */
    @Suppress("UNCHECKED_CAST")
    fun onError(e: Exception) {
        when (kind) {
            0 -> {
                // The target is the game account token from when the request began, so nothing
                // happens once that account is no longer current.
                if ((target as String?) == SupercellId.sharedServices.configuration.gameAccountToken) {
                    val isApiError = e is ApiError
                    // Only an ApiError whose error equals one looked-up value reopens the forced
                    // login view, and only if a presenting activity exists. The delegate is
                    // notified afterwards in every case.
                    if (isApiError && (e as ApiError).error == StringLookup.decode(3966)) {
                        val presentingActivity = SupercellId.presentingActivity
                        if (presentingActivity != null) {
                            SupercellId.present(presentingActivity, PresentationInfo.Login.forcedView, null)
                        }
                    }
                    val delegate = SupercellId.delegate
                    if (delegate != null) {
                        val apiError = if (isApiError) e as ApiError else null
                        // The delegate always gets a non-null error string: the ApiError's own
                        // error, or else a fixed looked-up fallback.
                        val error = apiError?.error ?: StringLookup.decode(3967)
                        delegate.acquireGuestAccountResult(error)
                    }
                }
            }
            else -> {
                val localAssets = SupercellId.sharedServices.localAssets
                // The target is a function taking bytes, size, width and height. It is wrapped in
                // AvatarBitmapCallback and handed to getDrawable for a fixed asset name.
                val callback = AvatarBitmapCallback(target as (ByteArray, Int, Int, Int) -> Unit)
                localAssets.getDrawable(StringLookup.decode(3968), callback)
            }
        }
    }

    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> onError(input as Exception)
            1 -> {
                // The event is recorded first, and then backAction is called on the target.
                SupercellId.sharedServices.analytics.trackEvent(
                        StringLookup.decode(3971), StringLookup.decode(3972), StringLookup.decode(3973))
                (target as MainActivity).backAction()
            }
            2 -> {
                val either = input as Either<*, *>?
                val fragment = target as IngameFriendRequestsFragment
                // Left carries IdFriends and becomes friend rows. Right carries a NormalizedError
                // and becomes a single error row. A null Either gives null rows.
                val rows = when (either) {
                    is Either.Left -> {
                        val friends = either.value as IdFriends
                        if (friends.receivedInvites.size > 0) {
                            val friendRows = ArrayList<FriendRow>()
                            for (info in friends.receivedInvites) {
                                // Only invites whose relationship is Acquaintance become rows. For
                                // example, three invites with one non-acquaintance give two rows.
                                val acquaintance = info.relationship as? IdRelationshipStatus.Acquaintance
                                val row = if (acquaintance != null) FriendRow(info, acquaintance) else null
                                if (row != null) {
                                    friendRows.add(row)
                                }
                            }
                            // Rows are sorted before addDividers, so the divider pass works on the
                            // final order.
                            addDividers(friendRows.sortedWith(IngameFriendRequestsFragmentComparator<FriendRow>()))
                        } else {
                            // This check uses receivedInvites, not the filtered rows. So invites
                            // that all fail the Acquaintance test produce an empty list, not this
                            // message.
                            listOf(MessageRow(StringLookup.decode(3969)))
                        }
                    }
                    is Either.Right -> listOf(ErrorRow(either.value as NormalizedError))
                    else -> null
                }
                // The fragment is given null when the Either itself was null.
                fragment.setRows(rows)
            }
            else -> onError(input as Exception)
        }
        return Unit
    }
}
