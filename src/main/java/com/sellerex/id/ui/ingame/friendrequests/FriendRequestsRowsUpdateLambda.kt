/*
 * Turns a friends result into the rows the friend-requests fragment shows. onFriendsChange returns
 * a callback that, on success, builds received and sent invite rows, sorts and groups them and
 * pushes the list to fragment.setRows. An error becomes a single error row. A null result hands
 * null to setRows. A small wrapper passes only cancellation exceptions on to a callback.
 */
package com.sellerex.id.ui.ingame.friendrequests

import app.nativebridge.StringLookup
import com.sellerex.id.SupercellId
import com.sellerex.id.model.IdFriends
import com.sellerex.id.util.Either
import com.sellerex.id.util.ErrorRow
import com.sellerex.id.util.MessageRow
import com.sellerex.id.util.NormalizedError
import com.sellerex.id.util.Row
import com.sellerex.id.util.join
import java.util.concurrent.CancellationException

/**
 * Left carries the friends data and Right a normalized error; any other case, including a null
 * result, hands null to setRows.
 */
internal fun onFriendsChange(
        fragment: IngameFriendRequestsFragment
): (Either<IdFriends, NormalizedError>?) -> Unit = { result ->
    val rows = when (result) {
        is Either.Left -> {
            val friends = result.value
            // Received invites are shown newest first, ordered by their timestamp in milliseconds.
            val receivedRows = friends.receivedInvites.map { FriendRequestReceivedRow(it) }
                    .sortedByDescending { it.timestamp.time }

            // Invites to app accounts and regular sent invites are merged into one list. Because
            // sortedWith is stable, the collator's name order survives only among rows that
            // FriendRequestSentNameComparator ranks equal.
            val sentRows = (friends.sentInvitesToAppAccount.map { FriendRequestSentRow(it) } +
                    friends.sentInvites.map { FriendRequestSentRow(it) })
                    .sortedWith(compareBy(SupercellId.sharedServices.configuration.collator) { it.name })
                    .sortedWith(FriendRequestSentNameComparator())

            if (receivedRows.isEmpty() && sentRows.isEmpty()) {
                // With no invites in either direction, a single message row replaces the whole
                // list.
                listOf(MessageRow(StringLookup.get(4668)))
            } else {
                // Empty groups are dropped first so join never receives one. Each kept group gets
                // its dividers before the groups are joined with pendingRequestsHeader.
                listOf(receivedRows, sentRows)
                        .filter(List<Row>::isNotEmpty)
                        .map { addDividers(it) }
                        .join(pendingRequestsHeader)
            }
        }
        is Either.Right -> listOf(ErrorRow(result.value))
        else -> null
    }

    fragment.setRows(rows)
}

// Passes the exception on only when the work was cancelled.
private fun forwardCancellation(callback: (Exception) -> Unit): (Exception) -> Unit = { e ->
    if (e is CancellationException) {
        // Any other exception is dropped here and the callback is not called.
        callback(e)
    }
}
