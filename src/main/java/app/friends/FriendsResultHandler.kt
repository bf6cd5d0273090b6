/*
 * Callback whose variant, fixed at construction, decides which friend screen receives the result.
 * For a nonzero variant the argument is a nullable Either of friends data or error. Received
 * invites whose relationship is Acquaintance become FriendRequestRow items, are sorted, and go to
 * MessagesTabFriendsFragment. Errors pass through, and null stays null. Variant 0 ignores the
 * argument and reads the unseen friend count from the shared profile state instead.
 */
package app.friends

import androidx.fragment.app.Fragment
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends
import com.sellerex.id.model.IdRelationshipStatus
import com.sellerex.id.ui.invitefriends.InviteFriendsFragment
import com.sellerex.id.ui.messages.FriendRequestRow
import com.sellerex.id.ui.messages.FriendRequestRowComparator
import com.sellerex.id.ui.messages.MessagesTabFriendsFragment
import com.sellerex.id.util.Either
import com.sellerex.id.util.NormalizedError

class FriendsResultHandler(
    @JvmField val fragment: Fragment,
    @JvmField val variant: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // variant 0 refreshes the invite screen, any other value publishes the received friend requests
        if (variant != 0) {
            val either = p1 as Either<IdFriends, NormalizedError>?
            (fragment as MessagesTabFriendsFragment).setFriendsResult(
                when (either) {
                    null -> null
                    is Either.Left -> {
                        val receivedFriendRequests =
                            either.value.receivedInvites.mapNotNull {
                                    when (val relationship = it.relationship) {
                                        is IdRelationshipStatus.Acquaintance ->
                                            FriendRequestRow(it, relationship)
                                        else -> null
                                    }
                            }.sortedWith(FriendRequestRowComparator())
                        // A new Either is built because the Left type changes from IdFriends to
                        // the row list; the Right branch rewraps the same error for the same
                        // reason.
                        Either.Left<List<FriendRequestRow>, NormalizedError>(receivedFriendRequests)
                    }
                    is Either.Right -> Either.Right<List<FriendRequestRow>, NormalizedError>(either.value)
                })
        } else {
            (fragment as InviteFriendsFragment).updateUnseenIngameFriendsCount(
                    SupercellId.sharedServices.profile.state)
        }
    }
}
